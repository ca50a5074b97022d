/*
 * Promotes one bundled app whose icon, title and description come from resources in
 * CrossPromoBannerApp. createCrossPromoView inflates a banner view that reads the outer banner's
 * context and app, so view and variant share that state. onClick sends the user to the app store
 * page for the promoted package, tagged with an install source and campaign name, and then logs a
 * click event. onShow logs a display event. Both events are keyed by the app key looked up from
 * the app's appId.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerApp;
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents;
import com.zenrolio.foundation.advertising.crosspromo.R;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;
import com.google.android.material.button.MaterialButton;

import unnamed.AnalyticsLogger;
import unnamed.ClickListenerWrapper;
import unnamed.CrossPromoAnalytics;
import unnamed.CrossPromoAppInfo;
import unnamed.DefaultAnalyticsLogger;
import unnamed.Event2;
import unnamed.InstallSourceHelper;
import unnamed.IntentFactory;
import unnamed.IntentLauncher;
import unnamed.ThemedView;

public class CrossPromoBanner extends CrossPromoAdVariant {
    /**
     * Passed to IntentFactory with every store intent so clicks from this banner carry this
     * campaign.
     */
    private static final String CAMPAIGN_NAME = "CrossPromoBanner";
    private final CrossPromoBannerApp appToPromote;

    /**
     * A null context makes the base class use the activity for inflation and color lookups.
     */
    public CrossPromoBanner(Activity activity, Context context, CrossPromoBannerApp appToPromote, boolean isDarkTheme) {
        super(activity, context, isDarkTheme);
        this.appToPromote = appToPromote;
    }

    public CrossPromoBanner(@NonNull Activity activity, @NonNull CrossPromoBannerApp appToPromote, boolean isDarkTheme) {
        this(activity, null, appToPromote, isDarkTheme);
    }

    /**
     * Static accessor that exposes the promoted app of a given banner.
     */
    public static CrossPromoBannerApp getAppToPromote(CrossPromoBanner banner) {
        return banner.appToPromote;
    }

    @Override
    @NonNull
    public ThemedView createCrossPromoView(@NonNull ViewGroup parentView, @NonNull View.OnClickListener onClickListener) {
        // Each call inflates a new view; its starting theme is the flag fixed at construction, and
        // later changes go through setDarkTheme.
        return new CrossPromoBannerView(parentView, onClickListener, this.isDarkTheme);
    }

    @Override
    public void onClick() {
        // Steps run in order: record the action, read the install source, build the store intent
        // for the promoted package name, launch it, then log the click event.
        CrossPromoAnalytics.Action action = CrossPromoAnalytics.Action.GoToAppStore;
        CrossPromoAnalytics.trackAction();
        String installSource = InstallSourceHelper.getInstallSource(this.activity);
        Intent createIntent = IntentFactory.Companion.createIntent(this.activity, this.appToPromote.zenrolioApp.packageName, installSource, CAMPAIGN_NAME);
        createIntent.addFlags(268435456);
        // The launch goes through IntentLauncher rather than calling startActivity directly.
        IntentLauncher.startActivitySafely(this.activity, createIntent);
        CrossPromoApp zenrolioApp = this.appToPromote.zenrolioApp;
        CrossPromoAppInfo.getInstance();
        // The event is keyed by the app key that CrossPromoAppInfo derives from the promoted app's
        // appId.
        Event2 event = CrossPromoEvents.createPromoBannerClickEvent(CrossPromoAppInfo.getAppKey(this.activity, zenrolioApp.appId));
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
        CrossPromoApp zenrolioApp = this.appToPromote.zenrolioApp;
        CrossPromoAppInfo.getInstance();
        // Uses the same app key as the click event, so display and click counts line up per app.
        Event2 event = CrossPromoEvents.createPromoBannerDisplayEvent(CrossPromoAppInfo.getAppKey(this.activity, zenrolioApp.appId));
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

    /**
     * Inner, non-static view holder; it reads the outer banner's context and promoted app, so it
     * cannot outlive that banner.
     */
    public class CrossPromoBannerView implements ThemedView {
        private final TextView description;
        private final MaterialButton installButton;
        private final View rootView;
        private final TextView title;

        public CrossPromoBannerView(ViewGroup parentView, View.OnClickListener onClickListener, boolean isDarkTheme) {
            // Inflated without attaching, so the caller must add getView() to the parent itself;
            // the parent only supplies layout params.
            View inflateRoot = LayoutInflater.from(CrossPromoBanner.this.context).inflate(R.layout.cross_promo_banner_layout, parentView, false);
            this.rootView = inflateRoot;
            // The root and the install button each forward to the same caller listener, so a tap
            // on either one triggers the same click handling.
            inflateRoot.setOnClickListener(new ClickListenerWrapper(onClickListener));
            ((ImageView) this.rootView.findViewById(R.id.in_house_icon)).setImageResource(CrossPromoBanner.this.appToPromote.iconResId);
            TextView textView = (TextView) this.rootView.findViewById(R.id.in_house_title);
            this.title = textView;
            // Title and description are string resource ids taken from the promoted app.
            textView.setText(CrossPromoBanner.this.appToPromote.titleResId);
            TextView textView2 = (TextView) this.rootView.findViewById(R.id.in_house_description);
            this.description = textView2;
            textView2.setText(CrossPromoBanner.this.appToPromote.descriptionResId);
            MaterialButton materialButton = (MaterialButton) this.rootView.findViewById(R.id.in_house_install_button);
            this.installButton = materialButton;
            materialButton.setOnClickListener(new ClickListenerWrapper(onClickListener));
            // Colors are applied last because setColors uses the title, description and button
            // fields assigned above.
            setColors(isDarkTheme);
        }

        /**
         * Switches between a dark and a light palette. The background and button colors come from
         * the cross-promo resources, and the text colors come from the foundation resources.
         */
        private void setColors(boolean isDarkTheme) {
            View view = this.rootView;
            if (isDarkTheme) {
                view.setBackgroundResource(R.color.cross_promo_banner_background_dark);
                this.installButton.setBackgroundTintList(ColorStateList.valueOf(CrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_bg_dark)));
                this.installButton.setTextColor(CrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_text_dark));
                this.title.setTextColor(CrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_primary_dark));
                this.description.setTextColor(CrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_secondary_dark));
                return;
            }
            view.setBackgroundResource(R.color.cross_promo_banner_background);
            this.installButton.setBackgroundTintList(ColorStateList.valueOf(CrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_bg)));
            this.installButton.setTextColor(CrossPromoBanner.this.context.getColor(R.color.cross_promo_banner_button_text));
            this.title.setTextColor(CrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_primary_light));
            this.description.setTextColor(CrossPromoBanner.this.context.getColor(com.zenrolio.foundation.android.R.color.redist_text_secondary_light));
        }

        @Override
        @NonNull
        public View getView() {
            return this.rootView;
        }

        @Override
        public void setDarkTheme(boolean isDarkTheme) {
            // Reapplies the whole palette, so a theme change after inflation fully recolors the
            // banner.
            setColors(isDarkTheme);
        }
    }
}
