/*
 * Holds a creative's display settings and its tracking URLs per event. registerTrackingEvent files
 * a URL list under an event key, and trackEvent or trackEventNamed looks that list up and hands it
 * to the TrackingManager given to the constructor.
 */
package com.elrilor.view.plugplay.models;

import com.elrilor.view.plugplay.networking.tracking.TrackingManager;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.ArrayList;
import java.util.HashMap;

/* 
 * Model data of a creative, including its tracking URLs per event
 */
public class CreativeModel {
	private static String TAG = "CreativeModel";

	public enum DisplayType{Master, Overlay, Companion}
	public DisplayType displayType = DisplayType.Master;
	public int sequenceNumber = 0;

	public int displayDurationInSeconds = 0; //in sec
	public int refreshMax = 0;

	public int width = 0;
	public int height = 0;

	public HashMap<String, String> creativeData = new HashMap<String, String>();

	public HashMap<TrackingEvent_NEW.Events,  ArrayList<String>> trackingURLs = new HashMap<TrackingEvent_NEW.Events,  ArrayList<String>>();

	private TrackingManager trackingManager;
	
	public CreativeModel(TrackingManager trackingManager) {
		this.trackingManager = trackingManager;
	}

	
	public void registerTrackingEvent(TrackingEvent_NEW.Events eventKey, ArrayList<String> trackingURLs) {
		// A second registration for the same event replaces the earlier list instead of adding to
		// it.
		this.trackingURLs.put(eventKey, trackingURLs);
	}
	
	// Tells the creative model to track a particular event
	public void trackEvent(TrackingEvent_NEW.Events event) {
		
		trackEventNamed(event);
	}

	public void trackEventNamed(TrackingEvent_NEW.Events event) {
		
		ArrayList<String>  trackEventURLs = trackingURLs.get(event);
		// Events with no registered list never reach the TrackingManager; they only write a debug
		// line.
		if( trackEventURLs != null ) {
			trackingManager.fireEventTrackingURLs(trackEventURLs);
        }
		else 
			OXLog.debug(TAG, "Event"+ event+" not found");   
	}
	
	
	

}
