/*
 * Builds Rubicon Fastlane ad units from their configuration. Every unit it makes reuses the
 * activity, execution context, bid coordinator and targeting info given at construction.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.rubicon.RubiconBannerAdWrapper;
import com.zenrolio.foundation.android.advertising.b.a.b_2;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneAdUnitFactory implements IAdUnitFactory<RubiconFastlaneAdUnitConfiguration> {
	private final Activity activity;
	private final IAdExecutionContext adExecutionContext;
	private final b_2 bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;

	public RubiconFastlaneAdUnitFactory(Activity activity, IAdExecutionContext adExecutionContext, b_2 bidCoordinator, IUserTargetingInformation userTargetingInformation) {
		this.activity = activity;
		this.adExecutionContext = adExecutionContext;
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
	}

	/**
	 * Each call builds an RFMAdRequest from the configuration's account id, ad unit id and actual
	 * ad size, plus the stored targeting info. It then hands that request, with the stored
	 * activity, context and coordinator, to RubiconFastlaneAdUnit.create.
	 */
	public IAdUnit create(RubiconFastlaneAdUnitConfiguration configuration) {
		RFMAdRequest rfmAdRequest = RubiconBannerAdWrapper.createRequest(configuration.getAccountId(), configuration.getAdUnitId(), configuration.getActualAdSize(), this.userTargetingInformation);
		return RubiconFastlaneAdUnit.create(this.activity, this.adExecutionContext, this.bidCoordinator, rfmAdRequest);
	}

}
