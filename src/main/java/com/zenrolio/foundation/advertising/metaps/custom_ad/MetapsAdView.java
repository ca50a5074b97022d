/*
 * Hosts the ad view: it starts DirectTap, picks a banner or icons layout from the ad mode, and
 * fills itself with that layout. Ads arrive through the listener set by setAdListenerWrapper,
 * which must be called before requestAd. The wrapper forwards each callback to the caller and
 * hands received ads to LayoutRefresher. LayoutRefresher fills the layout once it has both ads and
 * a nonzero size, so whichever comes last, the ads or onSizeChanged, triggers the fill.
 */
package com.zenrolio.foundation.advertising.metaps.custom_ad;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.configuration.MetapsBannerAdUnitConfiguration;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.directtap.DirectTap;
import com.directtap.DirectTapAdGroup;
import com.directtap.DirectTapAdGroupListener;

public class MetapsAdView extends RelativeLayout {

    private static final f log = h.a("MetapsAdView");
    private final IMetapsLayout adViewLayout;
    private final LayoutRefresher layoutRefresher;
    private DirectTap.AdsIcon adsIcon;

    public MetapsAdView(Activity activity, String clientId, MetapsBannerAdUnitConfiguration.AdMode adMode) {
        super(activity);
        // DirectTap is started before the layout is built, with test mode turned off.
        initDirectTap(activity, clientId);

        switch (adMode) {
            case Banner:
                adViewLayout = new BannerLayout(activity);
                break;
            case Icon:
                adViewLayout = new IconsLayout(activity);
                break;
            default:
                // Thrown for any mode other than Banner or Icon, so in every other case the final
                // field is assigned.
                throw new IllegalArgumentException("There is no ad layout for " + adMode + " mode");
        }

        addView(adViewLayout.getView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        layoutRefresher = new LayoutRefresher(adViewLayout);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // This covers ads that arrived while the view still had zero size.
        layoutRefresher.tryToRefresh(w, h);
    }

    private void initDirectTap(Activity activity, String clientId) {
        DirectTap.Starter starter = new DirectTap.Starter(activity, clientId);
        starter.setTestMode(false);
        starter.start();
    }

    public void setAdListenerWrapper(final DirectTapAdGroupListener adListener) {
        DirectTapAdGroupListener internalAdListener = new DirectTapAdGroupListener() {
            @Override
            public void onReceiveAds(DirectTapAdGroup directTapAdGroup) {
                adListener.onReceiveAds(directTapAdGroup);

                // The caller's listener runs first. The new group then replaces any previous one
                // and clears the refreshed flag, so the layout is filled again.
                layoutRefresher.prepare(directTapAdGroup);
                // If the view is not laid out yet, its size is zero and the refresh waits for
                // onSizeChanged.
                layoutRefresher.tryToRefresh(getWidth(), getHeight());
            }

            @Override
            public void onFailedToReceiveAds(int i) {
                adListener.onFailedToReceiveAds(i);
            }
        };
        adsIcon = new DirectTap.AdsIcon(internalAdListener);
    }

    public void requestAd() {
        // Requests as many ads as the layout reports, for example 1 for a banner, or up to 20 for
        // icons before their first refresh. adsIcon stays null until setAdListenerWrapper runs.
        adsIcon.setAdNumber(adViewLayout.getAdCount()).get();
    }

    public void destroy() {
        log.a((Object) "destroy");
        adViewLayout.destroy();
    }

    /**
     * Holds the latest ad group and refreshes the layout at most once per group, and only when
     * width and height are nonzero.
     */
    private static class LayoutRefresher {
        private static final f log = h.a("MetapsAdView.LayoutRefresher");
        private final IMetapsLayout adViewLayout;
        private DirectTapAdGroup directTapAdGroup;
        /**
         * Reset by prepare; once true, later size changes do not refill the layout until a new
         * group arrives.
         */
        private boolean refreshed;

        public LayoutRefresher(IMetapsLayout adViewLayout) {
            this.adViewLayout = adViewLayout;
        }

        public void prepare(DirectTapAdGroup directTapAdGroup) {
            log.c("prepare");

            this.directTapAdGroup = directTapAdGroup;
            refreshed = false;
        }

        public void tryToRefresh(int width, int height) {
            log.c("tryToRefresh with " + width + "x" + height);
            boolean canBeRefreshed = width != 0 && height != 0;
            canBeRefreshed = canBeRefreshed && directTapAdGroup != null;
            if (canBeRefreshed) {
                if (refreshed) {
                    log.c("layout already refreshed");
                } else {
                    log.c("Start adViewLayout refresh");
                    adViewLayout.refresh(width, height, directTapAdGroup);
                    refreshed = true;
                }
            } else {
                log.c("view cannot be refreshed now. "
                        + (directTapAdGroup == null ? "Refresh wasn't prepared " : "")
                        + (width == 0 || height == 0 ? "View have zero size " : ""));
            }
        }
    }
}
