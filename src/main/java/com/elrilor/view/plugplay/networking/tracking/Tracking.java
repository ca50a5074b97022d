package com.elrilor.view.plugplay.networking.tracking;

/**
 * Plain holder for a tracking type and URL, both public fields.
 */
public class Tracking {

	public String trackingType;
	public String trackingURL;

	public Tracking() {
	}
}
