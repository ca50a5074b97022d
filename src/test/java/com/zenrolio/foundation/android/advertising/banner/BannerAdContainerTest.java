/*
 * Robolectric tests for the banner slot. Each test builds an activity and places a
 * BannerAdContainer, holding a Card as its in-house content, in a full-width frame. It then starts
 * the container and idles the main looper so the ad load settles. The assertions read the
 * container's current ad, the ad view's children and where the card's view is attached, which
 * shows whether the slot ends up displaying the ad or the card.
 */
package com.zenrolio.foundation.android.advertising.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdView;
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.UpgradeBannerConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdContainerTest {

    /** The in-house card the slot shows while no ad is there. */
    private static final class Card implements BannerConfiguration {
        /**
         * The view createView made most recently, kept so tests can see whether it is still
         * attached; null until the container asks for it.
         */
        View view;

        @Override
        public View createView(Context context, ViewGroup parent) {
            view = new View(context);
            view.setBackgroundColor(Color.BLUE);
            return view;
        }

        @Override
        public int getSubscriptionBannerStyle() {
            return 0;
        }

        @Override
        public UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
            return null;
        }

        @Override
        public boolean shouldDelayBeforeLoading() {
            return false;
        }

        @Override
        public boolean shouldShowSubscriptionBanner() {
            return false;
        }

        @Override
        public void onSubscriptionBannerClick() {
        }

        @Override
        public void onUpgradeBannerClick() {
        }
    }

    private BannerAdContainer startBanner(String adUnitId, Card card) {
        // A new activity per call gives each slot its own window and context.
        Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        BannerAdContainer container = new BannerAdContainer(activity, new AdMobBannerAdConfiguration(adUnitId), card);
        FrameLayout root = new FrameLayout(activity);
        // Wrap-content height lets the first test's measured height come from the slot's own
        // content.
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // The placement string is passed as given; the idle that follows lets the load finish or
        // fail.
        BannerAdContainer.start(container, "main");
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @Test
    public void loadedAdReplacesTheInHouseCard() {
        Card card = new Card();
        BannerAdContainer container = startBanner("ca-app-pub-0000000000000000/1111111111", card);

        assertNotNull(container.currentAd);
        AdView adView = (AdView) container.currentAd.getView();
        // The ad view hangs directly under the container.
        assertSame(container, adView.getParent());
        // One child here, against 0 in the failed-load test below.
        assertEquals(1, adView.getChildCount());
        // The card's view was detached once the ad arrived.
        assertNull(card.view.getParent());
        // the slot is as high as the anchored banner for its width plus the separator
        assertEquals(50 + 2, container.getMeasuredHeight());
    }

    @Test
    public void failedLoadKeepsTheInHouseCard() {
        Card card = new Card();
        BannerAdContainer container = startBanner("", card);

        // An ad object exists even though the load failed; its view stays empty and the card stays
        // attached to the container.
        assertNotNull(container.currentAd);
        assertEquals(0, ((AdView) container.currentAd.getView()).getChildCount());
        assertSame(container, card.view.getParent());
    }
}
