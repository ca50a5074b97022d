/*
 * Tracking event kinds; EVENT_MAPPING entries line up with the enum's declaration order by
 * ordinal.
 */
package com.elrilor.view.plugplay.networking.tracking;

public class TrackingEventType {
	public static final String EVENT_MAPPING[] = { "rc", "ri", "rdf", "rr" };

	public enum TrackingEventEnum {

		Click,

		Impression,

		Default,

		Request,
	}

}
