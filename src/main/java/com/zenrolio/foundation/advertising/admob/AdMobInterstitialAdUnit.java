/*
 * Wraps a Google Mobile Ads InterstitialAd as an InterstitialAdUnit. The constructor builds the
 * SDK ad and an AdmobMediationHelper, internalLoadAd requests an ad with the helper's AdRequest,
 * and the AdListener turns SDK callbacks into notifyLoaded, notifyFailed, notifyDisplayed and
 * notifyDismissed plus provider event logs. The helper and the listener share
 * lastLoadedCustomMediatedAdName: the helper writes it when a custom mediated provider reports
 * RECEIVED, and the listener reads it to name the source at load and open time.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.utils.ErrorCodeHelper;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.ResponseInfo;

import f.c.b.a.Strings;
import f.e.c.c.n.d.k.InterstitialBidCoordinator;
import f.e.c.k.StringUtil;
import f.e.c.k.r.Logger;
import f.e.c.k.r.LoggerFactory;
import f.e.c.o.AdSize;

public class AdMobInterstitialAdUnit extends InterstitialAdUnit {
    private static final String AD_MOB_NAME = "AdMob";

    /**
     * Sentinel compared with equals to tell whether a name has been recorded yet.
     */
    private static final String NOT_SET = "Not set";
    private static final Logger log = LoggerFactory.getLogger("AdMobInterstitialAdUnit");
    private final AdmobMediationHelper admobMediationHelper;
    private final String adUnitId;
    /**
     * Written on each successful load; stays "Not set" until the first one.
     */
    private String loadedMediatedAdName = NOT_SET;
    /**
     * Written only by the helper's setCurrentStatus on RECEIVED and never reset, so it keeps the
     * most recent provider name across later loads.
     */
    private String lastLoadedCustomMediatedAdName = NOT_SET;
    private final InterstitialAd interstitialAd;

    @Override
    public void destroyAd() {
    }

    public
    AdMobInterstitialAdUnit(
            Context context,
            IAdExecutionContext adExecutionContext,
            InterstitialBidCoordinator bidCoordinator,
            String adUnitId,
            IUserTargetingInformation userTargetingInformation) {
        super(log, adExecutionContext);
        // Throws before any SDK object is built when the context is not an Activity, for example
        // an Application context.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Interstitial must use Activity!");
        }

        this.adUnitId = adUnitId;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);

        // Interstitials have no on-screen slot, so the helper is given size NONE, and status
        // reports from custom mediated providers are routed through this unit.
        admobMediationHelper = new AdmobMediationHelper<InterstitialBidCoordinator>(userTargetingInformation, adExecutionContext, bidCoordinator) {
            @Override
            public AdSize getMediatedAvailableSpaceDp() {
                return AdSize.NONE;
            }

            @Override
            public void setCurrentStatus(Class<? extends AdUnitConfiguration> adType, String adProviderName, AdStatus adStatus) {
                // A null or empty provider name falls back to the name registered for the
                // configuration type.
                if (StringUtil.isNullOrEmpty(adProviderName)) {
                    adProviderName = AdUnitConfiguration.getProviderName(adType);
                }

                // Only a RECEIVED status records the name; failures and other statuses leave the
                // previous name in place.
                if (adStatus.getType() == AdStatus.Type.RECEIVED) {
                    AdMobInterstitialAdUnit.this.lastLoadedCustomMediatedAdName = adProviderName;
                }

                AdMobInterstitialAdUnit.log.write("%s (%s) - %s", AdMobInterstitialAdUnit.this.getName(), adProviderName, adStatus.toString());
                // Every status is forwarded to the base class and then refreshes the heartbeat.
                AdMobInterstitialAdUnit.this.onStatusUpdate(adProviderName, adStatus);
                AdMobInterstitialAdUnit.this.updateHeartbeat();
            }
        };

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                notifyDismissed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                notifyFailed(ErrorCodeHelper.getErrorFromCode(errorCode));
                LoggingAdStatusListener.logInterstitialProviderEvent(
                        "InterstitialAdsFailed",
                        AD_MOB_NAME,
                        ErrorCodeHelper.getErrorFromCode(errorCode).getMessage());
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
                // Response info can be null; a null or empty adapter class name is treated as an
                // ad served by AdMob itself rather than through mediation.
                ResponseInfo response = interstitialAd.getResponseInfo();
                String adapterType = response != null
                                     ? response.getMediationAdapterClassName()
                                     : null;
                boolean isMediated = !StringUtil.isNullOrEmpty(adapterType);
                // For example, an adapter class "com.google.ads.mediation.foo.FooAdapter" becomes
                // "FooAdapter native".
                loadedMediatedAdName = isMediated
                                       ? convertAdapterTypeToName(adapterType)
                                       : AD_MOB_NAME + " non-mediated";

                log.write("%s - loaded ad for %s (%08X)", getName(), getMediatedAdName(), hashCode());
                notifyLoaded();

                // Mediated loads produce no InterstitialAdsLoaded event here.
                if (!isMediated) {
                    LoggingAdStatusListener.logInterstitialProviderEvent(
                            "InterstitialAdsLoaded",
                            AD_MOB_NAME);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                notifyDisplayed();
                // The displayed event is credited to the last custom mediated provider if one has
                // ever reported RECEIVED, otherwise to AdMob.
                LoggingAdStatusListener.logInterstitialProviderEvent(
                        "InterstitialAdsDisplayed",
                        NOT_SET.equals(lastLoadedCustomMediatedAdName)
                        ? AD_MOB_NAME
                        : lastLoadedCustomMediatedAdName);
            }
        });
    }

    /**
     * Adapters under the Google mediation package get a short native name; any other adapter class
     * is reported by the last custom provider name, or by its raw class name if none was recorded.
     */
    private String convertAdapterTypeToName(String adapterType) {
        if (adapterType.startsWith("com.google.ads.mediation.")) {
            return createNativeAdapterName(adapterType);
        }
        return !NOT_SET.equals(lastLoadedCustomMediatedAdName)
               ? lastLoadedCustomMediatedAdName
               : adapterType;
    }

    /**
     * Keeps only the last dot-separated segment, so a name without dots is kept whole, and an
     * empty input yields " native".
     */
    public static String createNativeAdapterName(String adapterType) {
        String[] parts = adapterType.split("\\.");
        return Strings.concat(parts[parts.length - 1], " native");
    }

    @Override
    public String getMediatedAdName() {
        return loadedMediatedAdName;
    }

    @Override
    public String getName() {
        return Strings
                .builder("AdMobInterstitial, ")
                .append(adUnitId)
                .toString();
    }

    @Override
    public void internalLoadAd() {
        // The requested event is logged as soon as loadAd returns, whatever the later outcome.
        interstitialAd.loadAd(admobMediationHelper.getAdRequest());
        LoggingAdStatusListener.logInterstitialProviderEvent(
                "InterstitialAdsRequested",
                AD_MOB_NAME);
    }

    @Override
    public void internalShowAd() {
        interstitialAd.show();
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd.isLoaded();
    }
}
