/*
 * Builds OpenX pre-bidder ad units from OpenXPreBidderAdUnitConfiguration. The activity, execution
 * context, bid coordinator and targeting information are fixed when the factory is constructed.
 * Each create call combines them with the given configuration through OpenXPreBidderAdUnit.create
 * and returns a new unit every time.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.OpenXPreBidderAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.a.b_2;

public class OpenXPreBidderAdUnitFactory implements IAdUnitFactory<OpenXPreBidderAdUnitConfiguration> {

	private final Activity activity;
	private final IAdExecutionContext adExecutionContext;
	private final b_2 bidCoordinator;
	private final IUserTargetingInformation userTargetingInformation;

	public OpenXPreBidderAdUnitFactory(Activity activity, IAdExecutionContext adExecutionContext, b_2 bidCoordinator, IUserTargetingInformation userTargetingInformation) {
		this.activity = activity;
		this.adExecutionContext = adExecutionContext;
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
	}

	@Override
	public IAdUnit create(OpenXPreBidderAdUnitConfiguration configuration) {
		// No caching: two calls with the same configuration yield two separate units, each with
		// its own request wrapper.
		return OpenXPreBidderAdUnit.create(activity, adExecutionContext, configuration, bidCoordinator, userTargetingInformation);
	}
}
