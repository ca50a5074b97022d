/*
 * Expands one tracking template into ACJBasicTracking objects that share its state, medium and
 * URL.
 */
package com.elrilor.view.plugplay.parser;

import com.elrilor.view.plugplay.networking.tracking.ACJBasicTracking;
import com.elrilor.view.plugplay.networking.tracking.TrackingEventType;

import java.util.ArrayList;

public class RawACJTracking {

	private ArrayList<ACJBasicTracking> trackings = new ArrayList<ACJBasicTracking>();

	String transactionState;
	String medium;
	String templateURL;

	public RawACJTracking(String transactionState, String medium,
                          String templateURL) {
		this.transactionState = transactionState;
		this.medium = medium;
		this.templateURL = templateURL;
	}

	/**
	 * Adds one tracking per enum constant, four in declaration order Click, Impression, Default,
	 * Request, to the instance list and returns that same list rather than a copy.
	 */
	public ArrayList<ACJBasicTracking> trackingEventsForACJ() {

		for (TrackingEventType.TrackingEventEnum tee : TrackingEventType.TrackingEventEnum
				.values()) {
			ACJBasicTracking bt = new ACJBasicTracking(templateURL, transactionState, medium, tee);
			trackings.add(bt);
		}
		return trackings;
	}

}
