/*
 * Extends MoPubView with fixed setup at construction (tag, location awareness disabled, ad unit
 * id, and keywords from targeting data when given) and keeps the last view passed to
 * setAdContentView. That view is cleared on loadAd and destroy, so getAdContentView returns null
 * until new content arrives.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.mopub.common.n;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubWrapper extends MoPubView {

    private View adContentView;

    public MoPubWrapper(Context context, String adUnitId, IUserTargetingInformation userInfo) {
        super(context);
        setTag("MoPub Ad");
        setLocationAwareness(n.a_2.DISABLED);
        setAdUnitId(adUnitId);

        if (userInfo != null) {
            setKeywords(formatKeywords(userInfo));
        }
    }

    @Override
    public void destroy() {
        adContentView = null;
        super.destroy();
    }

    @Override
    public void loadAd() {
        // Cleared before the super call, so a content view set while loading is not wiped out
        // afterwards.
        adContentView = null;
        super.loadAd();
    }

    @Override
    public void setAdContentView(View view) {
        super.setAdContentView(view);
        adContentView = view;
    }

    public View getAdContentView() {
        return adContentView;
    }

    public static String formatFailureMessage(MoPubErrorCode error) {
        return error.toString();
    }

    private static String formatKeywords(IUserTargetingInformation userInfo) {
        // Builds comma-separated key:value pairs, such as "model:M,maker:X,language:en,...";
        // booleans print as true or false and a null getter result prints as "null".
        return "model:" + userInfo.getDeviceModel()
                + ",maker:" + userInfo.getDeviceManufacturer()
                + ",language:" + userInfo.getLanguage()
                + ",appstore:" + userInfo.hasAmazonApp()
                + ",amazon:" + userInfo.hasAmazonAppStore()
                + ",kindle:" + userInfo.hasKindleReader()
                + ",ads:" + userInfo.getVersion();
    }

}
