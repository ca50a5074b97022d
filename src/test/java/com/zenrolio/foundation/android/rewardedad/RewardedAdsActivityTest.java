/*
 * Robolectric tests for the rewarded ad screen. open launches it from a caller and rebuilds it
 * from the recorded intent. It then taps its button and lets two seconds of main-looper time pass
 * so the loading animation and the ad load run. One test closes the shown ad dialog and checks
 * that the screen finishes with RESULT_OK and the reward flag. The other checks that a failed load
 * leaves the screen open with the try-again text on its button.
 */
package com.zenrolio.foundation.android.rewardedad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import unnamed.InterstitialMediatorTest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.zenrolio.foundation.android.userinteraction.rewarded.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = InterstitialMediatorTest.TestApplication.class)
public class RewardedAdsActivityTest {

    private RewardedAdsActivity open(String adUnitId) {
        Activity caller = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        RewardedAdsActivity.launch(caller, adUnitId, R.style.Base_Theme_RewardedAds_Light);
        // Read from the caller's for-result starts, so the test fails if launch uses a plain
        // start.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        // false is the default for a missing extra, so launch must set it to true.
        assertTrue(started.getBooleanExtra("allow_start_activity", false));
        RewardedAdsActivity screen = Robolectric.buildActivity(RewardedAdsActivity.class, started).setup().get();
        screen.findViewById(R.id.button).performClick();
        // the button shrinks into the loading animation, then the ad loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    @Test
    public void watchingTheVideoToTheEndEarnsTheReward() {
        RewardedAdsActivity screen = open("ca-app-pub-0000000000000000/4444444444");
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());

        // The result is read only after the looper has run the close callbacks.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("USER_EARNED_REWARD", false));
    }

    @Test
    public void aFailedLoadOffersToTryAgain() {
        RewardedAdsActivity screen = open("");
        assertFalse(screen.isFinishing());
        // Two more seconds let the button leave its loading state before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(screen.getString(R.string.rewarded_ads_try_again),
                ((android.widget.Button) screen.findViewById(R.id.button)).getText().toString());
    }
}
