// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): only the members the app calls.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loaded;

    ResponseInfo(AdapterResponseInfo loaded) {
        this.loaded = loaded;
    }

    public String getMediationAdapterClassName() {
        return loaded.getAdapterClassName();
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }

    // What the stand-in's placeholder ads report: served by AdMob itself.
    static ResponseInfo placeholder() {
        return new ResponseInfo(new AdapterResponseInfo("com.google.ads.mediation.admob.AdMobAdapter", "AdMob Network"));
    }
}
