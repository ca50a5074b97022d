/*
 * Coordinates the user consent flow around the Google consent library. updateConsentInfo requests
 * fresh consent info, optionally forcing a debug geography for test devices, and hands the outcome
 * to a ConsentUpdateListener. showConsentActivity starts one of three consent screens, chosen by
 * orientation, and when given a callback queues it as a PendingConsent tied to the activity's
 * lifecycle. notifyPendingEntries later hands a result to every queued entry and empties the
 * queue, while Consent$5 drops entries whose activity is destroyed first. The shared INSTANCE
 * holds the queue, the debug settings, the state store and the vendor lists.
 */
package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsEvent;
import app.AppServices;
import unnamed.LogFactory;
import unnamed.Logger;
import vendors.EighthVendor;
import vendors.EleventhVendor;
import vendors.FifthVendor;
import vendors.FirstSecondaryVendor;
import vendors.FirstVendor;
import vendors.FourthVendor;
import vendors.NinthVendor;
import vendors.SecondSecondaryVendor;
import vendors.SecondVendor;
import vendors.SeventhVendor;
import vendors.SixthVendor;
import vendors.TenthVendor;
import vendors.ThirdVendor;
import vendors.ThirteenthVendor;
import vendors.TwelfthVendor;

import com.applovin.exoplayer2.a.k0_2;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Consent {

    public static final Logger LOG = LogFactory.getLogger("Consent");
    public static final Consent INSTANCE = new Consent();
    /**
     * Null turns off the debug setup in updateConsentInfo. When it is set, each id is registered
     * as a test device and debugInEea picks the forced geography.
     */
    public String[] testDeviceIds;
    public boolean debugInEea;
    /**
     * Entries are added in showConsentActivity. They are removed either all at once by
     * notifyPendingEntries or one at a time by Consent$5 on destroy.
     */
    public final ArrayList<PendingConsent> pendingEntries = new ArrayList<>();
    public final ConsentStateStore state = new ConsentStateStore();
    /**
     * Fixed list of thirteen vendor instances; because it is wrapped by
     * Collections.unmodifiableList, add or remove throws UnsupportedOperationException.
     */
    public final List<ConsentVendor> vendors = Collections.unmodifiableList(Arrays.asList(
        new FirstVendor(),
        new SecondVendor(),
        new ThirdVendor(),
        new FourthVendor(),
        new FifthVendor(),
        new SixthVendor(),
        new SeventhVendor(),
        new EighthVendor(),
        new NinthVendor(),
        new TenthVendor(),
        new EleventhVendor(),
        new TwelfthVendor(),
        new ThirteenthVendor()));
    public final List<ConsentVendor> secondaryVendors = Collections.unmodifiableList(Arrays.asList(
        new FirstSecondaryVendor(),
        new SecondSecondaryVendor()));

    /**
     * Pairs a caller's callback with the lifecycle of the activity that asked for the consent
     * screen, so the result can wait until that activity is resumed.
     */
    public static final class PendingConsent {
        public final k0_2 callback;
        public final Lifecycle lifecycle;

        public PendingConsent(Lifecycle lifecycle, k0_2 callback) {
            this.lifecycle = lifecycle;
            this.callback = callback;
        }
    }

    /**
     * Callbacks are not called directly here. Each entry gets a Consent$6 observer, so delivery
     * happens when its activity is resumed. Clearing the list afterwards means each entry is
     * notified at most once, and a second call with no new entries does nothing.
     */
    public final void notifyPendingEntries(boolean userConsent) {

        for (PendingConsent entry : pendingEntries) {
            entry.lifecycle.addObserver(new Consent$6(entry, userConsent));
        }

        pendingEntries.clear();
    }

    public final void updateConsentInfo(
        @NonNull Context context,
        @NonNull ConsentAppInfo appInfo,
        @NonNull ConsentUpdateCallback callback
    ) {
        String[] publisherIds = new String[]{appInfo.publisherId};
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);

        if (testDeviceIds != null) {
            DebugGeography debugGeography;
            if (debugInEea) {
                debugGeography = DebugGeography.DEBUG_GEOGRAPHY_EEA;
            } else {
                debugGeography = DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
            }

            consentInformation.setDebugGeography(debugGeography);
            for (String deviceId: testDeviceIds) {
                // The geography is read back from the library for the log line, so the log shows
                // the value the library now holds.
                String geography = consentInformation.getDebugGeography().toString();
                LOG.logArgs(deviceId, geography, "requestConsentUpdate: test device %s, %s");
                consentInformation.addTestDevice(deviceId);
            }
        }
        AppServices.getInstance().getUsageLogger().logEvent(new AnalyticsEvent("ConsentRequest"));
        // The request covers a single publisher id. The analytics event above is logged before the
        // result is known, whether the request later succeeds or fails.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(callback, consentInformation));
    }

    public final void showConsentActivity(
        @NonNull Activity activity,
        @NonNull ConsentAppInfo appInfo,
        boolean isCloseable,
        boolean isDarkTheme,
        int themeId,
        int orientation,
        k0_2 callback
    ) {
        // A destroyed activity gets nothing: no callback is queued and no screen starts, so that
        // callback is never invoked.
        if (activity.isDestroyed()) {
            return;
        }
        if (callback != null) {
            if (activity instanceof LifecycleOwner) {
                Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
                PendingConsent entry = new PendingConsent(lifecycle, callback);
                pendingEntries.add(entry);
                lifecycle.addObserver(new Consent$5(this, entry));
            } else {
                // Thrown before any screen starts, because the result can only be delivered
                // through the activity's Lifecycle.
                throw new IllegalStateException("Activity should be lifecycle owner");
            }
        }
        // The current consent status is read once here and passed to the screen as an extra.
        ConsentState state = this.state.getState();
        Class activityClass;
        // screen orientation values: 0/6 landscape, 1/7 portrait
        switch (orientation) {
            case 1:
            case 7:
                activityClass = ConsentPortraitActivity.class;
                break;
            case 0:
            case 6:
                activityClass = ConsentLandscapeActivity.class;
                break;
            // Any other orientation value, for example 4, falls back to the generic
            // ConsentActivity.
            default:
                activityClass = ConsentActivity.class;
        }

        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("KEY_DARK_THEME", isDarkTheme);
        intent.putExtra("KEY_IS_CLOSEABLE", isCloseable);
        intent.putExtra("KEY_CONSENT_STATUS", state.status);
        intent.putExtra("KEY_APP_INFO", appInfo);
        intent.putExtra("KEY_THEME", themeId);
        activity.startActivity(intent);
    }
}
