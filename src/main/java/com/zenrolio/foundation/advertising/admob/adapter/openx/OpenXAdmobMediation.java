/*
 * Registers the OpenX provider and, under the same guard, passes OpenXPreBidderAdUnitConfiguration
 * together with OpenXPreBidderAdUnitFactory to AdUnitConfiguration.registerProvider; both steps
 * run only when a_2.a returns false for this class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.openx;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.OpenXPreBidderAdUnitConfiguration;
import com.zenrolio.foundation.advertising.openx.OpenXAdProvider;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class OpenXAdmobMediation {

    public static void register(){
        if(!a_2.a(OpenXAdmobMediation.class)){
            OpenXAdProvider.register();
            // Runs right after the provider registration and inside the same check, so either both
            // registrations happen or neither does.
            AdUnitConfiguration.registerProvider(OpenXPreBidderAdUnitConfiguration.class, OpenXPreBidderAdUnitFactory.class);
        }
    }

    private OpenXAdmobMediation() {
    }
}
