/*
 * Free fraction calculator screen on top of BaseCalculatorActivity that reacts to promotion
 * events, fills the drawer's cross-promotion list and a photo-calculator link, and finishes
 * purchases. A dismissed promotion opens the photo-calculator education screen and a completed one
 * shows the what's-new dialog; each first records its state in promoState. A purchase, reported by
 * intent or by the result for request 6928, leads to relaunchIfAlive once any needed settings are
 * switched on.
 */
package com.zenrolio.calculator.droidphone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenrolio.calculator.droidphone.freefractioncalculatorplusresources.R;
import com.zenrolio.calculator.promotion.PromotionManager;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdsHost;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;
import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.BaseCalculatorActivity;
import kotlin.collections.CollectionsKt;
import unnamed.EducationClickListener3;
import unnamed.MemoryButtonsSettings;
import unnamed.ProModeSettings;
import unnamed.WhatsNewDialog;

public class FreeFractionMainActivity extends BaseCalculatorActivity implements PromotionManager.Listener, AppOpenAdsHost {

    public static final int DEFAULT_RESULT;

    static {
        DEFAULT_RESULT = 0;
    }

    @Override
    public final void onPromoDismissed() {
        promoState.markEducationShown();
        PhotocalcEducationActivity.Companion.start(this, "whatsNewScreen");
    }

    @Override
    public final void onPromoCompleted() {
        promoState.markPromoShown();
        WhatsNewDialog.newInstance().show(getSupportFragmentManager(), "WhatsNewPromoDialog");
    }

    @Override
    public final void hideBanner() {
        // Needs both promoState and drawerText2; if either is null the drawer text is left
        // unchanged.
        if (promoState != null && drawerText2 != null) {
            drawerText2.setText(R.string.promotion_title_photocalc);
            drawerText2.setVisibility(View.VISIBLE);
            drawerText2.setOnClickListener(new EducationClickListener3(this));
        }
    }

    @Override
    public final void onScreenSelected(AnalyticsEvents.Screen screen) {
        if (screen == AnalyticsEvents.Screen.PHOTOCALC) {
            PhotocalcEducationActivity.Companion.start(this, "whatsNewScreen");
        }
    }

    @Override
    public final List<CrossPromoApp> getDrawerItems() {
        // Eight apps, shown in the order listed.
        return CollectionsKt.listOf(new CrossPromoApp[]{CrossPromoApp.MAGNIFIER, CrossPromoApp.TIMER, CrossPromoApp.FLASHLIGHT, CrossPromoApp.MIRROR, CrossPromoApp.SOUND_RECORDER, CrossPromoApp.BARCODE, CrossPromoApp.CURRENCY_CONVERTER, CrossPromoApp.CALC_PLUS});
    }

    @Override
    public final void onSubscriptionPurchased(Intent intent) {
        if (intent.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false)) {
            // Carried by restart into the relaunched intent, as in the base.
            showCongratulations = true;
            final MemoryButtonsSettings memoryButtonsSettings = getService(MemoryButtonsSettings.class);
            final ProModeSettings proModeSettings = getService(ProModeSettings.class);
            // When either service is unavailable, nothing is switched on here; the two pending
            // flags record the outstanding work and the method returns without relaunching.
            if (memoryButtonsSettings == null || proModeSettings == null) {
                pendingAppPurchase = true;
                pendingPremiumCheck = true;
                return;
            }
            if (!memoryButtonsSettings.isEnabled()) {
                memoryButtonsSettings.persist();
            }
            // The check keeps toggleProMode from running when pro mode already reports on.
            if (!proModeSettings.isProModeOn()) {
                proModeSettings.toggleProMode();
            }
            relaunchIfAlive();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 6928 is handled only here and never passed to super; a cancelled result, null
        // data or a false or absent extra leaves the screen as is.
        if (requestCode == 6928) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("EXTRA_APP_PURCHASED", false)) {
                relaunchIfAlive();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
