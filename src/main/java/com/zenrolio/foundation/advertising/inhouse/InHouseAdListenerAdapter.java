/*
 * Overrides the click and received-ad callbacks of the banner listener base only to forward each
 * one to the superclass.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

public class InHouseAdListenerAdapter
        extends BannerAdUnitListenerAdapterBase {
    @Override
    public void onAdClicked()
            {
        super.onAdClicked();
    }

    @Override
    public void onReceivedAd()
            {
        super.onReceivedAd();
    }
}
