/*
 * Drives the app through Robolectric from its launcher entry, Start.launch(), and checks what the
 * start screen opens: the drawer's feedback and privacy items, the rating prompt of a later
 * session and the survey. The FreshApp rule gives each test its own app. startInSession writes the
 * session count and last launch time into the app storage, reruns the application's onCreate so it
 * reads them, launches, and idles the main looper so start work posted there has run. Started
 * screens are read from the shadow's started-intent queue and built with Robolectric from those
 * same intents, so each screen gets the extras the launcher put in.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userconsent.ConsentActivity;
import com.zenrolio.foundation.android.userconsent.ConsentStatus;
import com.zenrolio.foundation.android.userconsent.ConsentStorage;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivityTest;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreenTest;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ConnectivityState;
import unnamed.PreferenceStore3;

/**
 * From the app's start: the drawer's feedback and privacy items, the rating prompt of a fresh start
 * and the usage survey.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingFeedbackFromStartTest {
    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    /** The app started again as session `session`, the one before it two days ago or more. */
    static CalculatorMainActivity startInSession(int session) throws Exception {
        // Stores session - 1 as the count of earlier sessions, e.g. 4 for startInSession(5).
        BaseApplication.getStorage().putInt(session - 1, "application.session_count");
        // A last launch time of 0 is the epoch, so the session before lies far more than two days
        // back.
        BaseApplication.getStorage().putLong("application.last_launch_time", 0L);
        // Rerunning onCreate on the existing application makes it read the two values just written
        // before the launcher starts.
        BaseApplication.getInstance().onCreate();
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        // Runs the tasks queued on the main looper, so whatever the start posts has been started
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Pauses and then resumes the activity through instrumentation, giving it one more onResume;
     * the survey test steps through the start prompts one resume at a time with this.
     */
    static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void feedbackItemSendsTheChosenIssueByEmail() throws Exception {
        // Key vibration on: the screen still opens (not the e-mail app) and takes the setting.
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        ((FreeFractionApplication) main.getApplication()).serviceRegistry.resolve(ConnectivityState.class).setVibrationOn(true);
        // The lambda picks the drawer row; the helper returns what the click started for a result,
        // with its request code and intent.
        ShadowActivity.IntentForResult started = DrawerActionsTest.clickDrawerItem(main, a -> a.drawerText5);
        assertEquals(5917, started.requestCode);
        // The config travels as the parcelable extra KEY_CONFIG, and its vibration flag must carry
        // the true set on ConnectivityState above.
        assertEquals(Boolean.TRUE, ((FeedbackConfig) started.intent.getParcelableExtra("KEY_CONFIG")).isVibrationEnabled());
        // Built from the started intent, the feedback screen reads that same config extra.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started.intent).setup().get();
        // The first page picks the issue category and the button moves on; idling lets the next
        // page show before the next choice is made.
        FeedbackActivityTest.choose(feedback, R.string.redist_feedback_i_experienced_an_issue);
        feedback.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackActivityTest.choose(feedback, R.string.IncorrectCalculationResults);
        feedback.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) feedback.findViewById(R.id.user_feedback)).setText("7/8 - 1/4 shows 1/2");
        // Reports a user interaction to the activity before the last button press sends.
        feedback.onUserInteraction();
        feedback.findViewById(R.id.button).performClick();

        // The send leaves an ACTION_SENDTO intent in the feedback activity's queue; its body must
        // hold both the chosen issue's text and the typed note.
        Intent email = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains(feedback.getString(R.string.IncorrectCalculationResults)));
        assertTrue(body, body.contains("7/8 - 1/4 shows 1/2"));
    }

    @Test
    public void feedbackScreensBackArrowClosesIt() throws Exception {
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        ShadowActivity.IntentForResult started = DrawerActionsTest.clickDrawerItem(main, a -> a.drawerText5);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started.intent).setup().get();
        Toolbar toolbar = feedback.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is an ImageButton child, so every ImageButton child is
        // clicked; isFinishing afterward shows the arrow closed the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void ratingPromptOpensOnTheFifthSessionAndItsStarsLead() throws Exception {
        // The onboarding's subscription offer was shown in an earlier session (the second); its
        // 200 ms delay falls due while the banner's card fades in.
        PreferenceStore3.getPreferences().edit().putBoolean("subscription_promotion_displayed", true).commit();
        // Session 4 must start no activity at all, the contrast for the prompt expected in session
        // 5.
        assertNull(shadowOf(startInSession(4)).getNextStartedActivity());

        CalculatorMainActivity main = startInSession(5);
        // The rating prompt is the first activity session 5 starts.
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(EmpowerRatingScreen.class.getName(), prompt.getComponent().getClassName());

        // One star and then the button send the user to FeedbackActivity rather than to a store.
        EmpowerRatingScreen low = Robolectric.buildActivity(EmpowerRatingScreen.class, prompt).setup().get();
        low.findViewById(R.id.star1).performClick();
        low.findViewById(R.id.button).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(low).getNextStartedActivity().getComponent().getClassName());

        // Registers an activity for this package's market details URI, so the five-star path has a
        // store to open.
        EmpowerRatingScreenTest.installStoreFor(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName())));
        // A second prompt built from the same intent, so the high rating starts from an untouched
        // screen.
        EmpowerRatingScreen high = Robolectric.buildActivity(EmpowerRatingScreen.class, prompt).setup().get();
        high.findViewById(R.id.star5).performClick();
        high.onUserInteraction();
        high.findViewById(R.id.button).performClick();
        // Lets main-looper tasks due within 300 ms run, so a store launch posted with a delay is
        // queued before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent store = shadowOf(high).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void ratingPromptsCardSpansTheScreen() throws Exception {
        PreferenceStore3.getPreferences().edit().putBoolean("subscription_promotion_displayed", true).commit();
        Intent prompt = shadowOf(startInSession(5)).getNextStartedActivity();
        EmpowerRatingScreen screen = Robolectric.buildActivity(EmpowerRatingScreen.class, prompt).setup().get();
        // After idling, layout has run and the widths read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        // The window fills the screen (a tap beside the card closes the prompt) and the card's Rate button has its width.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels,
                screen.findViewById(R.id.touch_outside).getWidth());
        // A width above 0 shows the Rate button was laid out inside the card.
        assertTrue(screen.findViewById(R.id.button).getWidth() > 0);
    }

    @Test
    public void ratingPromptOpensOncePerProcess() throws Exception {
        PreferenceStore3.getPreferences().edit().putBoolean("subscription_promotion_displayed", true).commit();
        // The first launch in session 5 opens the prompt, as in the test above.
        assertEquals(EmpowerRatingScreen.class.getName(), shadowOf(startInSession(5)).getNextStartedActivity().getComponent().getClassName());
        // Recreated (a rotation, a theme change): the prompt the user closed stays closed.
        Activity again = Start.launch();
        // Start.launch() again in the same process, without rerunning onCreate, stands for the
        // recreation.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent the second activity started until the queue gives null; none may be
        // the rating prompt.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(EmpowerRatingScreen.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void privacyItemOpensTheConsentScreenAndKeepsTheChoice() throws Exception {
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        // The drawerText7 row opens the consent screen for a result.
        ShadowActivity.IntentForResult started = DrawerActionsTest.clickDrawerItem(main, a -> a.drawerText7);
        // The activity class is loaded by the name in the started intent's component and built
        // from that intent, then cast to ConsentActivity.
        ConsentActivity consent = (ConsentActivity) Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName()), started.intent).setup().get();
        // The No button must store DENIED, read back through a new ConsentStorage.
        consent.findViewById(com.zenrolio.foundation.android.userconsent.R.id.consent_activity_no_button).performClick();
        assertEquals(ConsentStatus.DENIED, new ConsentStorage().getStatus());

        started = DrawerActionsTest.clickDrawerItem(main, a -> a.drawerText7);
        // Opening the item again passes the stored status as the int extra KEY_CONSENT_STATUS; 0
        // is only the default for a missing extra.
        assertEquals(ConsentStatus.DENIED.value, started.intent.getIntExtra("KEY_CONSENT_STATUS", 0));
    }

    @Test
    public void surveyOpensOnTheSecondSessionAfterTheOtherStartPrompts() throws Exception {
        // No subscription flag is set here, so the onboarding offer is still due in session 2.
        CalculatorMainActivity main = startInSession(2);
        // The onboarding's subscription offer comes first, the Photocalc promo on the next resume,
        // the survey on the one after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Idling 300 ms lets the offer's delayed start fall due; it must be the first activity
        // started for a result.
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        resume(main);
        shadowOf(Looper.getMainLooper()).idle();
        // After the first resume the promo is a dialog fragment found by its tag, not a started
        // activity.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("WhatsNewPromoDialog"));
        resume(main);

        // After the second resume the survey is started for a result with request code 78965.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SurveyActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(78965, started.requestCode);
    }
}
