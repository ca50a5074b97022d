/*
 * Applies a subscription purchase reported in a result intent and supplies the drawer's fixed list
 * of tool entries. When the purchased flag is true, it looks up the premium and ads-free services,
 * switches each on if it is off, and refreshes the purchase state unless the activity is
 * finishing. If either service cannot be found, it only marks both as pending.
 */
package com.zenrolio.calculator.droidphone;

import adsfree.AdsFreeStatus;

import android.content.Intent;

import premium.PremiumStatus;

import java.util.Arrays;
import java.util.List;

public class FractionMainActivity extends MainActivityBase {
    @Override
    public final List<com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem> getDrawerItems() {
        // Arrays.asList returns a fixed-size list, so callers can replace entries but cannot add
        // or remove them.
        return Arrays.asList(
                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.MAGNIFIER,

                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.TIMER,

                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.FLASHLIGHT,

                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.MIRROR,

                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.SOUND_RECORDER,

                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.BARCODE,

                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.CURRENCY_CONVERTER,

                com.zenrolio.foundation.android.userinteraction.drawer.DrawerItem.CALC_PLUS
        );
    }

    @Override
    public final void applyPurchaseState(Intent data) {
        // A missing extra reads as false, so an intent without the purchased flag changes nothing.
        if (data.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
            PremiumStatus subscriptionHelper = findService(PremiumStatus.class);
            AdsFreeStatus adsHelper = findService(AdsFreeStatus.class);
            // Both flags are set even when only one lookup failed, so neither status is applied on
            // its own here.
            if (subscriptionHelper == null || adsHelper == null) {
                // Services are not ready yet; apply the purchase later
                premiumPending = true;
                adsFreePending = true;

                return;
            }

            // Each status is switched on only while it is off, so a repeated purchase result does
            // no further work.
            if (!subscriptionHelper.isActive())
                subscriptionHelper.activate();

            if (!adsHelper.isApplied()) {
                adsHelper.apply();
            }

            if (!isFinishing())
                refreshPurchaseState();
        }
    }
}
