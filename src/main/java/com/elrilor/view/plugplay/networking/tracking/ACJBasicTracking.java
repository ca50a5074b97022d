/*
 * Fills a tracking URL template for one event type and transaction state, adds trace parameters,
 * and sends it as a one-off GET through OpenXServerConnection; formatTrackingURL can also be
 * called alone to get the filled URL without sending it.
 */
package com.elrilor.view.plugplay.networking.tracking;

import com.elrilor.view.plugplay.networking.parameters.TraceParameterBuilder;

import java.util.HashMap;

public class ACJBasicTracking {
	private String trackingURL;
	private TrackingEventType.TrackingEventEnum trackingEventType;
	private String trackingMedium;
	private String trackingState;
	private String medium = "ma";
	private String mediumToken = "{medium}";
	private String recordToken = "{rtype}";
	private String stateToken = "{txn_state}";
	HashMap<String, String> TrackingEventDict = new HashMap<String, String>();

	public ACJBasicTracking(String templateURL, String transactionState,
			String trackingMedium,
			TrackingEventType.TrackingEventEnum trackingEventType)
	{
		this.trackingMedium = trackingMedium;
		this.trackingState = transactionState;
		this.trackingURL = templateURL;
		this.trackingEventType = trackingEventType;
	}

	public TrackingEventType.TrackingEventEnum getTrackingEventType() {
		return trackingEventType;
	}

	public void track() {
		String urlString = formatTrackingURL();
		TraceParameterBuilder tracer = new TraceParameterBuilder();
		urlString = tracer.appendBuilderParameters(urlString);
		OpenXServerConnection.fireAndForget(urlString);
	}

	/**
	 * Every {medium} becomes the fixed ma, {rtype} the event code picked by ordinal, and
	 * {txn_state} the stored state; e.g. a/{medium}?r={rtype}&s={txn_state} for Impression with
	 * state x gives a/ma?r=ri&s=x.
	 */
	public String formatTrackingURL() {
		String track = trackingURL.replace(mediumToken, medium);
		String eventRecord = TrackingEventType.EVENT_MAPPING[trackingEventType.ordinal()];
		track = track.replace(recordToken, eventRecord);
		track = track.replace(stateToken, trackingState);
		return track;
	}

}
