/*
 * Turns an AmazonDTBAdUnitConfiguration into an AmazonDTBAdUnit, supplying the activity, bid
 * coordinator and targeting information the factory was built with. AmazonDtbAdProvider registers
 * this class against that configuration type.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

public class AmazonDTBAdUnitFactory implements IAdUnitFactory<AmazonDTBAdUnitConfiguration>
{
	private final Activity activity;
    private final f.e.c.c.n.d.k.c bidCoordinator;
    private final IUserTargetingInformation userTargetingInformation;

	public AmazonDTBAdUnitFactory(Activity activity, f.e.c.c.n.d.k.c bidCoordinator,
			IUserTargetingInformation userTargetingInformation)
	{
		this.activity = activity;
		this.bidCoordinator = bidCoordinator;
		this.userTargetingInformation = userTargetingInformation;
	}

	@Override
	public IAdUnit create(AmazonDTBAdUnitConfiguration configuration)
	{
		// The configuration's ad unit id is passed as the Amazon app key. Its actual ad size and
		// slot UUID go to the loader.
		return AmazonDTBAdUnit.create(activity, bidCoordinator,
				configuration.getActualAdSize(), configuration.getAdUnitId(),
				configuration.getSlotUUID(), userTargetingInformation);
	}
}
