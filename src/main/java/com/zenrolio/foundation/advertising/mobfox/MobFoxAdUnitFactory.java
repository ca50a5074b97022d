/*
 * Turns a MobFox banner configuration into an ad unit. It passes the configuration's ad unit id as
 * the MobFox inventory hash, along with the configured size. Context and targeting are fixed when
 * the factory is built and are shared by every unit it creates, and each create call builds a new
 * wrapper, adapter and unit.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.MobFoxBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

public class MobFoxAdUnitFactory implements IAdUnitFactory<MobFoxBannerAdUnitConfiguration> {
    private final Context context;
    private final IUserTargetingInformation userTargetingInformation;

    public MobFoxAdUnitFactory(Context context, IUserTargetingInformation userTargetingInformation) {
        this.context = context;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public IAdUnit create(MobFoxBannerAdUnitConfiguration configuration) {
        final String adUnitId = configuration.getAdUnitId();
        // The ad unit id is passed in the inventory hash slot of MobFoxAdUnit.create.
        return MobFoxAdUnit.create(context, adUnitId, configuration.getAdSize(), userTargetingInformation);
    }
}
