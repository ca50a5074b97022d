/*
 * Banner custom event that renders a bid's creative from local extras. Loading sets the static
 * OXWinner flag, then takes one of two paths. When OXismraid is true, it hands everything to an
 * OXMMRaidBannerCustomEvent. Otherwise it builds an HTML page from OXhtml with a tracking script
 * for OXriurl, loads it through HtmlBanner and wraps the view in a FrameLayout sized from the ad's
 * width and height extras. onInvalidate forwards to whichever path was used.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;
import com.zenrolio.foundation.android.m.d.t;
import com.zenrolio.foundation.k.ba;
import com.mopub.mraid.OXMMRaidBannerCustomEvent;

import java.util.Map;

public class OXMBannerCustomEvent extends HtmlBanner {

    private OXMMRaidBannerCustomEvent mraidBanner;
    /**
     * Set to true by every loadBanner call and never reset here.
     */
    public static boolean OXWinner = false;

    @Override
    protected void loadBanner(final Context context, final CustomEventBannerListener customEventBannerListener, final Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Flag that this custom event won the bid
        OXMBannerCustomEvent.OXWinner = true;
        // OXismraid must be present as a Boolean; a missing value unboxes null and throws.
        boolean isMraid = (Boolean) localExtras.get("OXismraid");

        // Load mraid banner
        if (isMraid){
            mraidBanner = new OXMMRaidBannerCustomEvent();
            mraidBanner.loadBanner(context, customEventBannerListener, localExtras, serverExtras);
        } else {
            // Load html tag
            MoPubBannerBidConfigurationHelper.handleAdLoaded(localExtras);

            String riUrl = (String) localExtras.get("OXriurl");
            // Produces a quoted JavaScript statement: riUrl abc becomes "abc"; ready to follow
            // urls[0]= in the script, and a null riUrl becomes the quoted text null.
            String adUrlTrimmed = "\"" + riUrl + "\";";

            String trackingScriptFragment = buildTrackingScript(adUrlTrimmed);
            String html = (String) localExtras.get("OXhtml");
            String noMarginFixup;
            // Margins are reset unless no_margin_fixup parses as true, which is case-insensitive:
            // TRUE skips the style, while yes or a missing key keep it.
            if (!serverExtras.containsKey("no_margin_fixup") || !Boolean.parseBoolean(serverExtras.get("no_margin_fixup"))) {
                // Reset page margins unless no_margin_fixup is set
                noMarginFixup = "<style>body {margin: 0;padding: 0;}</style>";
            } else {
                noMarginFixup = "";
            }
            // The page is a head holding the script and then the style, followed by the creative;
            // this overwrites any Html-Response-Body already in serverExtras.
            serverExtras.put("Html-Response-Body", "<html><head>" + trackingScriptFragment + noMarginFixup + "</head>" + html + "</html>");

            final CustomEventBannerListener bannerListener = new CustomEventBannerListener() {
                // Lets the wrap happen only once, although onBannerLoaded can be reached from the
                // superclass and is also called directly below; a failure sets it too, blocking a
                // later wrap.
                boolean loaded = false;
                @Override
                public void onBannerLoaded(View banner) {
                    if(!loaded) {
                        loaded = true;
                        // Width and height come from the com_mopub_ad_width and
                        // com_mopub_ad_height extras via toString and float parsing; a missing key
                        // throws.
                        ba finalSize = new ba((float)Float.parseFloat(localExtras.get("com_mopub_ad_width").toString()), (float)Float.parseFloat(localExtras.get("com_mopub_ad_height").toString()));
                        ba resultSize = new t(banner.getContext()).a(finalSize);

                        final FrameLayout adViewContainer = new FrameLayout(banner.getContext());
                        FrameLayout.LayoutParams adViewParams = new FrameLayout.LayoutParams(ba.b(resultSize.b), ba.b(resultSize.a));

                        adViewContainer.addView(banner,adViewParams);
                        customEventBannerListener.onBannerLoaded(adViewContainer);
                    }
                }

                @Override
                public void onBannerFailed(MoPubErrorCode errorCode) {
                    loaded = true;
                    customEventBannerListener.onBannerFailed(errorCode);
                }

                @Override
                public void onBannerExpanded() {
                    customEventBannerListener.onBannerExpanded();
                }

                @Override
                public void onBannerCollapsed() {
                    customEventBannerListener.onBannerCollapsed();
                }

                @Override
                public void onBannerClicked() {
                    customEventBannerListener.onBannerClicked();
                }

                @Override
                public void onLeaveApplication() {
                    customEventBannerListener.onLeaveApplication();
                }
            };
            super.loadBanner(context, bannerListener, localExtras, serverExtras);
            // Invokes the wrapping listener directly with the superclass's a() result right after
            // loading.
            bannerListener.onBannerLoaded(a());
        }
    }

    /**
     * If an earlier load created an MRAID banner, only that banner is invalidated; otherwise the
     * HTML banner is.
     */
    protected void onInvalidate() {
        if (mraidBanner != null) {
            mraidBanner.onInvalidate();
        } else {
            super.onInvalidate();
        }
    }

    /**
     * adUrl must already be a quoted, semicolon-terminated literal, since %s lands right after
     * urls[0]=. The script defines riTrackHelper only if no such function exists, creates a hidden
     * img per URL with that URL as src, and then calls it.
     */
    private String buildTrackingScript(String adUrl) {
        return String.format("<script type=\"text/javascript\"> " +
                "if (riTrackHelper == null || typeof(riTrackHelper) != \"function\")\n" +
                "      \t{ function riTrackHelper() { var urls = new Array(); var i = 0;\n" +
                " \turls[0]= %s" +
                "  \tvar hiddenSpan = document.createElement('span'); hiddenSpan.style.display = 'none';\n" +
                "      \tvar i = 0;\n" +
                "      \tfor (var i=0;i<urls.length;i++)\n" +
                "      \t { var img = document.createElement('img'); img.src = urls[i]; hiddenSpan.appendChild(img); }\n" +
                "      \t   } }\n" +
                "          if(typeof riTrackHelper == 'function') { riTrackHelper(); }\n" +
                "      </script>\n", adUrl);
    }

}
