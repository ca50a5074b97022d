/*
 * Robolectric tests of the rating screen: whether the prompt is due, and what each star choice
 * starts. open builds a RatingConfig and asks EmpowerRatingScreen.show to start the screen from a
 * plain host activity. It then builds the screen from the intent that host recorded, since
 * Robolectric does not launch it. Store availability is simulated by registering a package manager
 * entry for the store intent, which the five-star test does before opening the screen.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.feedback.RatingTestApp;

import java.util.Collections;

import com.zenrolio.calculator.droidphone.LauncherKeysTest;
import unnamed.RatingPromptRulesTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rating screen: five stars open the store, one star opens feedback with the rating.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RatingTestApp.class)
public class EmpowerRatingScreenTest {
    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    /**
     * Store intent carried by the config; the five-star test compares the started intent's data
     * with this Uri.
     */
    static final Intent STORE = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fractions"));

    /**
     * show must return true for this config, and the host records the started intent instead of
     * launching it, so the screen is built from that intent directly.
     */
    EmpowerRatingScreen open() {
        RatingConfig config = new RatingConfig(STORE, R.style.Theme_RatingEmpower, null, true,
                Collections.singletonList("PV"), 4, false, false, false, false, false, false, null, false,
                new EmpowerRatingAlgorithmParams(), false);
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(EmpowerRatingScreen.show(starter, config));
        Intent intent = shadowOf(starter).getNextStartedActivity();
        return Robolectric.buildActivity(EmpowerRatingScreen.class, intent).setup().get();
    }

    @Test
    public void promptOpensTheScreenOnlyWhenItIsDue() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // RatingPromptRulesTest.launch is called with 4 and then with 5; after the first call show
        // refuses and starts nothing, after the second it starts the rating screen.
        RatingPromptRulesTest.launch(4);
        assertFalse(EmpowerRatingScreen.show(main, RatingPromptRulesTest.CONFIG));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        RatingPromptRulesTest.launch(5);
        assertTrue(EmpowerRatingScreen.show(main, RatingPromptRulesTest.CONFIG));
        assertEquals(EmpowerRatingScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A store app that opens the intent, as on a device with Google Play. */
    public static void installStoreFor(Intent intent) {
        // Registers a ResolveInfo for this exact intent on Robolectric's package manager, so
        // looking up activities for it finds a store app; without it the intent resolves to
        // nothing.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, store);
    }

    @Test
    public void fiveStarsOpenTheStore() {
        installStoreFor(STORE);
        EmpowerRatingScreen screen = open();
        // The button stays disabled until a star is picked.
        assertFalse(screen.findViewById(R.id.button).isEnabled());
        screen.findViewById(R.id.star5).performClick();
        assertEquals(5, screen.selectedRating);
        // A tap counts as user interaction, which lets the screen start the store.
        screen.onUserInteraction();
        screen.findViewById(R.id.button).performClick();
        // The store is only expected to start after the main looper has run for 300 ms, so the
        // clock is advanced before the started activity is read.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(STORE.getData(), started.getData());
        // Opening the store finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oneStarOpensFeedbackWithTheRating() {
        EmpowerRatingScreen screen = open();
        screen.findViewById(R.id.star1).performClick();
        // No looper idle is needed here: the feedback screen is expected to start within the
        // click.
        screen.findViewById(R.id.button).performClick();

        Intent feedback = shadowOf(screen).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The chosen rating travels to FeedbackActivity inside the FeedbackConfig stored under
        // KEY_CONFIG.
        FeedbackConfig config = feedback.getParcelableExtra("KEY_CONFIG");
        assertEquals(1, config.getRating());
        assertTrue(screen.isFinishing());
    }
}
