/*
 * Creates MoPub banner ad units. The constructor captures the context, execution context, bid
 * coordinator and targeting information. Each create call pairs them with one configuration's ad
 * unit id and size through MoPubAdUnit.create. MoPubAdProvider.configure registers this class for
 * MoPubBannerAdUnitConfiguration.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import f.e.c.c.n.d.k.c;

public class MoPubAdUnitFactory implements IAdUnitFactory<MoPubBannerAdUnitConfiguration> {

    private final Context context;
    private final IAdExecutionContext adExecutionContext;
    private final IUserTargetingInformation userTargetingInformation;
    private final c bidCoordinator;

    public MoPubAdUnitFactory(Context context, IAdExecutionContext adExecutionContext, c _bidCoordinator, IUserTargetingInformation userTargetingInformation) {
        this.context = context;
        this.userTargetingInformation = userTargetingInformation;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = _bidCoordinator;
    }

    @Override
    public IAdUnit create(MoPubBannerAdUnitConfiguration config) {
        return MoPubAdUnit.create(context, adExecutionContext, bidCoordinator, config.getAdUnitId(), config.getAdSize(), userTargetingInformation);
    }
}
