/*
 * Tests open the portrait consent screen with app info, an earlier status and a closeable flag,
 * tap yes or no, and read the result code and what a new ConsentStorage reports; reopening with
 * the stored status checks the round trip.
 */
package com.zenrolio.foundation.android.userconsent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.feedback.RatingTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The consent screen shows the earlier choice and returns and keeps the new one: allow is RESULT_OK
 * and GRANTED in the consent storage, deny is RESULT_CANCELED and DENIED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RatingTestApp.class)
public class ConsentActivityTest {

    /**
     * Static and package-visible so other tests can open the screen; previousStatus is the raw int
     * value of a ConsentStatus, not the enum.
     */
    static ConsentActivity open(int previousStatus) {
        // The portrait subclass is started, but the tests use it through the ConsentActivity base
        // type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentPortraitActivity.class)
                .putExtra("KEY_APP_INFO", new ConsentAppInfo("https://example.com/privacy", "privacy@example.com", "pub-1"))
                .putExtra("KEY_CONSENT_STATUS", previousStatus)
                .putExtra("KEY_IS_CLOSEABLE", true);
        return Robolectric.buildActivity(ConsentPortraitActivity.class, intent).setup().get();
    }

    @Test
    public void allowIsReturnedAndTheEarlierChoiceShown() {
        ConsentActivity screen = open(ConsentStatus.DENIED.value);
        // A known earlier choice makes the user-choice row visible; denyIsReturned checks it is
        // GONE for UNKNOWN.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.consent_activity_user_choice).getVisibility());
        assertEquals(screen.getString(R.string.consent_activity_choice_not_to_allow),
                ((TextView) screen.findViewById(R.id.consent_activity_user_choice_text)).getText().toString());

        screen.findViewById(R.id.consent_activity_yes_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A new ConsentStorage reads the choice back, so it is kept outside the screen itself.
        assertEquals(ConsentStatus.GRANTED, new ConsentStorage().getStatus());

        // Reopening with what allow stored shows the allow text, closing the round trip.
        ConsentActivity again = open(new ConsentStorage().getStatus().value);
        assertEquals(again.getString(R.string.consent_activity_choice_to_allow),
                ((TextView) again.findViewById(R.id.consent_activity_user_choice_text)).getText().toString());
    }

    @Test
    public void denyIsReturned() {
        ConsentActivity screen = open(ConsentStatus.UNKNOWN.value);
        assertEquals(View.GONE, screen.findViewById(R.id.consent_activity_user_choice).getVisibility());
        screen.findViewById(R.id.consent_activity_no_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // The no button both cancels the result and stores DENIED.
        assertEquals(ConsentStatus.DENIED, new ConsentStorage().getStatus());
    }
}
