/*
 * Specializes the banner mediation base for native ads: it reads the ad unit ID from server extras
 * under "adUnitID", exposes "adWidth" and "adHeight" as its size keys, and appends "Native" to the
 * default label.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import c.b.c.g.r.Logger;

public abstract class NativeMoPubMediationBaseBanner extends MoPubMediationBaseBanner {
	public static final String AD_HEIGHT_KEY = "adHeight";
	public static final String AD_UNIT_ID_KEY = "adUnitID";
	public static final String AD_WIDTH_KEY = "adWidth";

	protected NativeMoPubMediationBaseBanner(Logger log) {
		super(log);
	}

	protected String getDefaultLabel() {
		return super.getDefaultLabel() + "Native";
	}

	public String getAdHeightKey() {
		return AD_HEIGHT_KEY;
	}

	protected String getAdUnitIdKey() {
		return AD_UNIT_ID_KEY;
	}

	public String getAdWidthKey() {
		return AD_WIDTH_KEY;
	}
}
