/*
 * Builds banner ad units from a configuration, using an activity and targeting information fixed
 * at construction.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.k.ba;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconAdUnitFactory implements IAdUnitFactory<RubiconAdUnitConfiguration> {
    private final Activity activity;
    private final IUserTargetingInformation userTargetingInformation;

    public RubiconAdUnitFactory(Activity activity, IUserTargetingInformation userTargetingInformation) {
        this.activity = activity;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public IAdUnit create(RubiconAdUnitConfiguration adUnitConfiguration) {
        ba actualAdSize = adUnitConfiguration.getActualAdSize();
        String appId = adUnitConfiguration.getAppId();
        String accountId = adUnitConfiguration.getAccountId();

        // The configuration's app ID fills the adId parameter, which the base createRequest passes
        // on as the app ID of setRFMParams. The size from getActualAdSize is applied with
        // setAdDimensionParams. Every unit created shares the same activity.
        RFMAdRequest request = RubiconBannerAdWrapper.createRequest(accountId, appId, actualAdSize, userTargetingInformation);
        return RubiconAdUnit.create(activity, request);
    }
}
