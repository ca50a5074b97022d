/*
 * Promotes an app described by remotely supplied CrossPromoBannerInfo: the image, title and
 * description come from its content instead of bundled resources. createCrossPromoView inflates
 * the same banner layout as the bundled-app variant and fills it from bannerInfo. onClick opens
 * the store page for bannerInfo.appId and logs a click event keyed by bannerInfo.product; onShow
 * logs a display event under the same product key. The inner view reads the outer banner's context
 * and info directly.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents;
import com.zenrolio.foundation.advertising.crosspromo.R;
import com.google.android.material.button.MaterialButton;

import unnamed.AnalyticsLogger;
import unnamed.ClickListenerWrapper;
import unnamed.CrossPromoAnalytics;
import unnamed.CrossPromoBannerInfo;
import unnamed.CrossPromoImageLoader;
import unnamed.DefaultAnalyticsLogger;
import unnamed.Event2;
import unnamed.InstallSourceHelper;
import unnamed.IntentFactory;
import unnamed.IntentLauncher;
import unnamed.ThemedView;

public class RemoteCrossPromoBanner extends CrossPromoAdVariant {
    /**
     * The same campaign value as the bundled-app banner, so store intents from both variants carry
     * one campaign.
     */
    private static final String CAMPAIGN_NAME = "CrossPromoBanner";
    private final CrossPromoBannerInfo bannerInfo;

    /**
     * Inner, non-static view holder that reads bannerInfo and context from the outer banner.
     */
    public class CrossPromoBannerView implements ThemedView {
        private final TextView description;
        private final MaterialButton installButton;
        private final View rootView;
        private final TextView title;

        public CrossPromoBannerView(ViewGroup parentView, View.OnClickListener onClickListener, boolean isDarkTheme) {
            // Inflated without attaching; the caller adds getView() to the parent.
            View inflateRoot = LayoutInflater.from(RemoteCrossPromoBanner.this.context).inflate(R.layout.cross_promo_banner_layout, parentView, false);
            this.rootView = inflateRoot;
            inflateRoot.setOnClickListener(new ClickListenerWrapper(onClickListener));
            ImageView inHouseIcon = (ImageView) this.rootView.findViewById(R.id.in_house_icon);
            // The icon comes from the remote content's image through CrossPromoImageLoader rather
            // than from a drawable resource.
            CrossPromoImageLoader.load(RemoteCrossPromoBanner.this.bannerInfo.content.image, inHouseIcon, 0);
            TextView textView = (TextView) this.rootView.findViewById(R.id.in_house_title);
            this.title = textView;
            // Title and description text are set straight from the remote content.
            textView.setText(RemoteCrossPromoBanner.this.bannerInfo.content.title);
            TextView textView2 = (TextView) this.rootView.findViewById(R.id.in_house_description);
            this.description = textView2;
            textView2.setText(RemoteCrossPromoBanner.this.bannerInfo.content.description);
            MaterialButton materialButton = (MaterialButton) this.rootView.findViewById(R.id.in_house_install_button);
            this.installButton = materialButton;
            materialButton.setOnClickListener(new ClickListenerWrapper(onClickListener));
            // Colors are applied last because setColors uses the title, description and button
            // fields assigned above.
            setColors(isDarkTheme);
        }

        /**
         * Same palettes as the bundled-app banner: the background and button colors come from
         * cross-promo resources, and the text colors from foundation resources.
         */
        private void setColors(boolean isDarkTheme) {
            View view = this.rootView;
            if (isDarkTheme) {
                view.setBackgroundResource(R.color.cross_promo_banner_background_dark);
                this.installButton.setBackgroundTintList(ColorStateList.valueOf(RemoteCrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_bg_dark)));
                this.installButton.setTextColor(RemoteCrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_text_dark));
                this.title.setTextColor(RemoteCrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_primary_dark));
                this.description.setTextColor(RemoteCrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_secondary_dark));
                return;
            }
            view.setBackgroundResource(R.color.cross_promo_banner_background);
            this.installButton.setBackgroundTintList(ColorStateList.valueOf(RemoteCrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_bg)));
            this.installButton.setTextColor(RemoteCrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_text));
            this.title.setTextColor(RemoteCrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_primary_light));
            this.description.setTextColor(RemoteCrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_secondary_light));
        }

        @Override
        @NonNull
        public View getView() {
            return this.rootView;
        }

        @Override
        public void setDarkTheme(boolean isDarkTheme) {
            // Reapplies every color, so the banner follows theme changes after inflation.
            setColors(isDarkTheme);
        }
    }

    public RemoteCrossPromoBanner(@NonNull Activity activity, @NonNull CrossPromoBannerInfo bannerInfo, boolean isDarkTheme) {
        // A null context makes the base class use the activity for inflation and colors.
        super(activity, null, isDarkTheme);
        this.bannerInfo = bannerInfo;
    }

    /**
     * Static accessor that exposes the remote info behind a given banner.
     */
    public static CrossPromoBannerInfo getBannerInfo(RemoteCrossPromoBanner banner) {
        return banner.bannerInfo;
    }

    @Override
    @NonNull
    public ThemedView createCrossPromoView(@NonNull ViewGroup parentView, @NonNull View.OnClickListener onClickListener) {
        return new CrossPromoBannerView(parentView, onClickListener, this.isDarkTheme);
    }

    @Override
    public void onClick() {
        // Steps run in order: record the action, read the install source, build the store intent
        // for bannerInfo.appId, launch it, then log the click.
        CrossPromoAnalytics.Action action = CrossPromoAnalytics.Action.GoToAppStore;
        CrossPromoAnalytics.trackAction();
        String installSource = InstallSourceHelper.getInstallSource(this.activity);
        Intent createIntent = IntentFactory.Companion.createIntent(this.activity, this.bannerInfo.appId, installSource, CAMPAIGN_NAME);
        createIntent.addFlags(268435456);
        IntentLauncher.startActivitySafely(this.activity, createIntent);
        // The analytics key here is bannerInfo.product, not the appId used for the store intent.
        Event2 event = CrossPromoEvents.createPromoBannerClickEvent(this.bannerInfo.product);
        // Use the installed logger, or lazily create the default one
        AnalyticsLogger logger = AnalyticsLogger.Companion.logger;
        // The installed logger wins; a default created here is saved for reuse by later calls.
        if (logger == null) {
            logger = AnalyticsLogger.Companion.defaultLogger;
            if (logger == null) {
                DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
                logger = defaultLogger;
                AnalyticsLogger.Companion.defaultLogger = defaultLogger;
            }
        }
        logger.logEvent(event);
    }

    @Override
    public void onShow() {
        // Logged under the same product key as the click event.
        Event2 event = CrossPromoEvents.createPromoBannerDisplayEvent(this.bannerInfo.product);
        // Use the installed logger, or lazily create the default one
        AnalyticsLogger logger = AnalyticsLogger.Companion.logger;
        if (logger == null) {
            logger = AnalyticsLogger.Companion.defaultLogger;
            if (logger == null) {
                DefaultAnalyticsLogger defaultLogger = new DefaultAnalyticsLogger();
                logger = defaultLogger;
                AnalyticsLogger.Companion.defaultLogger = defaultLogger;
            }
        }
        logger.logEvent(event);
    }
}
