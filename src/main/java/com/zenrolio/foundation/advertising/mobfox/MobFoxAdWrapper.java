/*
 * A MobFox banner view that carries user targeting. The constructor sets the dimensions, the
 * inventory hash, a transparent background and a muted start. Each load copies gender and location
 * from the targeting information into the banner, calls the SDK load, and then makes the SDK web
 * view transparent as well. Static helpers build the failure texts and a search modifier from
 * whether location is allowed and gender is known. destroy only pauses the view.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.zenrolio.foundation.advertising.location.Location;
import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.zenrolio.foundation.k.ba;
import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.webview.MobFoxWebView;

@SuppressLint("ViewConstructor")
public class MobFoxAdWrapper extends MobFoxModifiedBanner {

    private final IUserTargetingInformation userTargetingInformation;

    public static final String PROVIDER_NAME = "MobFox";

    public MobFoxAdWrapper(Context context, String inventoryHash, ba adSize, IUserTargetingInformation userTargetingInformation) {
        // The super constructor gets ba.b of adSize.b first and then ba.b of adSize.a, in that
        // order.
        super(context, ba.b(adSize.b), ba.b(adSize.a));
        this.userTargetingInformation = userTargetingInformation;
        setInventoryHash(inventoryHash);
        setBackgroundColor(Color.TRANSPARENT);
        setStart_muted(true);
    }

    @Override
    public void load() {
        // Targeting is read again on every load, so a change in gender or location between loads
        // is sent with the next request.
        configureAdRequest(this, userTargetingInformation);
        super.load();

        MobFoxWebView mobFoxWebView = getMobFoxWebView();
        // The web view is recolored only when it exists, and only after super.load() has run.
        if (mobFoxWebView != null) {
            mobFoxWebView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public static String formatErrorMessage(Exception e) {
        return e.toString();
    }

    public static String noFillMessage() {
        return "No ad found.";
    }

    public void destroy() {
        onPause();
    }

    public static String getSearchModifier(IUserTargetingInformation userTargetingInformation) {
        boolean allowRequestLocation = userTargetingInformation.allowLocationForProvider(PROVIDER_NAME);
        // Only Gender.UNKNOWN counts as unknown; every other value counts as known.
        boolean genderIsKnown = userTargetingInformation.getGender() != Gender.UNKNOWN;
        return b_2.a(allowRequestLocation, genderIsKnown);
    }

    public String getSearchModifier() {
        return getSearchModifier(userTargetingInformation);
    }

    public static void configureAdRequest(Banner banner, IUserTargetingInformation userTargetingInformation) {
        Gender gender = userTargetingInformation.getGender();
        if (gender != Gender.UNKNOWN) {
            // Any known gender other than FEMALE is sent as "male".
            banner.setDemo_gender(gender == Gender.FEMALE ? "female" : "male");
        }

        Location location = userTargetingInformation.getLocationForProvider(PROVIDER_NAME);
        // A null location leaves the banner's location setting unchanged.
        if (location != null) {
            banner.setLocation(location.getNativeObject(android.location.Location.class));
        }
    }
}
