/*
 * Shows an upgrade banner built from the configuration's upgrade banner settings. onShow marks the
 * upgrade banner as shown, clears every promoted-app record and logs a display event; this is the
 * reverse of the promotion variant's onShow. onClick forwards to the configuration's upgrade
 * handler when one is set and logs a click event.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.InHouseSettings;
import com.zenrolio.foundation.advertising.inhouse.view.InHouseUpgradeView;

import gg.AdServices;

import rd.InHouseConfiguration;

public class InHouseAdUpgradeVariant extends InHouseAdVariant {
    private final InHouseConfiguration inHouseConfiguration;

    public InHouseAdUpgradeVariant(Context context, InHouseSettings inHouseSettings, InHouseConfiguration inHouseConfiguration) {
        super((Activity) context, inHouseSettings);
        this.inHouseConfiguration = inHouseConfiguration;
    }

    public View createView(ViewGroup adsFrame, View.OnClickListener clickListener) {
        InHouseUpgradeView view = new InHouseUpgradeView(activity, inHouseConfiguration.getUpgradeBannerConfiguration());
        view.setOnClickListener(clickListener);
        // Both the view and its button get the listener, so a tap on either reports the same
        // click.
        view.getButton().setOnClickListener(clickListener);
        return view;
    }

    public void onClick() {
        if (inHouseConfiguration != null) {
            inHouseConfiguration.onUpgradeBannerClick();
        }

        AdServices.getInstance().getEventLogger().log(InHouseEvents.createUpgradeClickEvent());
    }

    public void onShow() {
        inHouseSettings.setUpgradeBannerWasShown(true);
        inHouseSettings.clearAllAppWasPromoted();
        AdServices.getInstance().getEventLogger().log(InHouseEvents.createUpgradeDisplayEvent());
    }
}
