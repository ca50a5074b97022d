/*
 * Builds AppNexusPriceCheckAdUnit instances from a price-check configuration. It reuses the
 * activity, coordinator and targeting information given at construction for every unit.
 */
package com.zenrolio.foundation.advertising.admob.adapter.appnexus;

import android.app.Activity;

import com.appnexus.pricecheck.core.AdUnit;
import com.zenrolio.foundation.advertising.configuration.AppNexusPriceCheckAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.a.b_2;

public class AppNexusPriceCheckAdUnitFactory implements IAdUnitFactory<AppNexusPriceCheckAdUnitConfiguration>
{
	private final Activity activity;
	private final b_2 bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;

	public AppNexusPriceCheckAdUnitFactory(Activity activity, b_2 bidCoordinator, IUserTargetingInformation userTargetingInformationImpl)
	{
		this.activity = activity;
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformationImpl;
	}

	@Override
	public IAdUnit create(AppNexusPriceCheckAdUnitConfiguration adUnitConfiguration)
	{
		// The configuration's ad unit id, placement id and actual size become an AdUnit with
		// exactly one AppNexus demand source and one size. requestBid and onBidSuccess rely on
		// that single entry when they read index 0.
		AdUnit adUnit = PriceCheckBidRequestWrapper.createAdUnit( adUnitConfiguration.getAdUnitId(),
				adUnitConfiguration.getPlacementId(), adUnitConfiguration.getActualAdSize() );

		return AppNexusPriceCheckAdUnit.create(activity, bidCoordinator, adUnit, userTargetingInformation);
	}
}
