/*
 * Builds analytics events for an app-open cross-promotion screen. The show, close and button-click
 * events each carry two properties: "app" holds the promoted app's display name, and "result"
 * holds whether remove-ads was bought. Each of these three events has two overloads. One resolves
 * the name from a string resource through a Context, and the other reads a name already stored on
 * the info object. The two remove-ads events carry no properties. The class holds no mutable
 * state, and callers share the single INSTANCE.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen;

import android.content.Context;

import com.zenrolio.foundation.crosspromotion.CrossPromoAppOpenInfo;

import unnamed.AnalyticsEvent;
import unnamed.DebugSettingsHelper;
import unnamed.Property;
import unnamed.StringResolver;

public final class AppOpenCrossPromoEvents {

    /**
     * The shared instance. The private constructor below stops any other instance from being made.
     */
    public static final AppOpenCrossPromoEvents INSTANCE = new AppOpenCrossPromoEvents();

    private AppOpenCrossPromoEvents() {
    }

    /**
     * Turns the app's string-resource id into display text for the given Context, so the "app"
     * property uses the device's locale.
     */
    private final String appName(CrossPromoAppOpenApp app, Context context) {
        // The instance lookup is kept for its initialization side effects.
        StringResolver.getInstance();
        int appNameResId = app.getAppNameResId();
        return StringResolver.getString(context, appNameResId);
    }

    /**
     * Maps the purchase flag to the "result" property value: true gives "removeAds" and false
     * gives "standard".
     */
    private final String toResultString(boolean removeAdsPurchased) {
        if (removeAdsPurchased) {
            return "removeAds";
        } else {
            return "standard";
        }
    }

    public final AnalyticsEvent show(Context context, CrossPromoAppOpenApp app, boolean removeAdsPurchased) {
        // The getClass() calls throw NullPointerException on a null argument before any resource
        // lookup or event is built.
        context.getClass();
        app.getClass();
        Property[] properties = new Property[2];
        properties[0] = DebugSettingsHelper.create(Property.Companion,
                "app",
                appName(app, context),
                null);
        properties[1] = DebugSettingsHelper.create(Property.Companion,
                "result",
                toResultString(removeAdsPurchased),
                null);
        return new AnalyticsEvent("CrossPromoAppOpenShow", properties);
    }

    /**
     * Uses appOpenInfo.appName as it stands, with no resource lookup. The "result" property is
     * built with the Property constructor directly, not through the helper.
     */
    public final AnalyticsEvent show(CrossPromoAppOpenInfo appOpenInfo, boolean removeAdsPurchased) {
        appOpenInfo.getClass();
        Property appProperty = DebugSettingsHelper.create(Property.Companion, "app", appOpenInfo.appName, null);
        String result = toResultString(removeAdsPurchased);
        Property[] properties = {appProperty, new Property<>("result", result, null)};
        return new AnalyticsEvent("CrossPromoAppOpenShow", properties);
    }

    /**
     * Same properties as show, with a different event name, so the close and show events for one
     * app can be matched by their "app" value.
     */
    public final AnalyticsEvent close(Context context, CrossPromoAppOpenApp crossPromoApp, boolean removeAdsPurchased) {
        context.getClass();
        crossPromoApp.getClass();
        Property[] properties = new Property[2];
        properties[0] = DebugSettingsHelper.create(Property.Companion,
                "app",
                appName(crossPromoApp, context),
                null);
        properties[1] = DebugSettingsHelper.create(Property.Companion,
                "result",
                toResultString(removeAdsPurchased),
                null);
        return new AnalyticsEvent("CrossPromoAppOpenClickClose", properties);
    }

    public final AnalyticsEvent close(CrossPromoAppOpenInfo appOpenInfo, boolean removeAdsPurchased) {
        appOpenInfo.getClass();
        Property appProperty = DebugSettingsHelper.create(Property.Companion, "app", appOpenInfo.appName, null);
        String result = toResultString(removeAdsPurchased);
        Property[] properties = {appProperty, new Property<>("result", result, null)};
        return new AnalyticsEvent("CrossPromoAppOpenClickClose", properties);
    }

    /**
     * Fired when the promo's action button is tapped. It carries the same two properties as show
     * and close.
     */
    public final AnalyticsEvent click(Context context, CrossPromoAppOpenApp crossPromoApp, boolean removeAdsPurchased) {
        context.getClass();
        crossPromoApp.getClass();
        Property[] properties = new Property[2];
        properties[0] = DebugSettingsHelper.create(Property.Companion,
                "app",
                appName(crossPromoApp, context),
                null);
        properties[1] = DebugSettingsHelper.create(Property.Companion,
                "result",
                toResultString(removeAdsPurchased),
                null);
        return new AnalyticsEvent("CrossPromoAppOpenClickButton", properties);
    }

    /**
     * Context-free counterpart of click. It takes the name from the info object.
     */
    public final AnalyticsEvent click(CrossPromoAppOpenInfo appOpenInfo, boolean removeAdsPurchased) {
        appOpenInfo.getClass();
        Property appProperty = DebugSettingsHelper.create(Property.Companion, "app", appOpenInfo.appName, null);
        String result = toResultString(removeAdsPurchased);
        Property[] properties = {appProperty, new Property<>("result", result, null)};
        return new AnalyticsEvent("CrossPromoAppOpenClickButton", properties);
    }

    /**
     * Event with no properties. Nothing about the promoted app is attached.
     */
    public final AnalyticsEvent removeAdsShow() {
        return new AnalyticsEvent("CrossPromoAppOpenRemoveShow");
    }

    public final AnalyticsEvent removeAdsClick() {
        return new AnalyticsEvent("CrossPromoAppOpenRemoveAdClick");
    }
}
