/*
 * Robolectric tests of the survey screen: answering and sending, replacing a single answer, and
 * postponing. open starts SurveyActivity through its companion from a plain host and checks the
 * for-result request code 78965. It then builds the screen from the recorded intent. Answers are
 * looked up by a view tag equal to their response key. Results are read both from the result
 * intent under SURVEY_RESULT and from the screen's survey preferences, which also count
 * postponements.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.android.userinteraction.feedback.RatingTestApp;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The usage survey: answers are sent back as the completed result; postponing is remembered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RatingTestApp.class)
public class SurveyActivityTest {

    /**
     * Default question: multiple answers allowed, with two responses keyed study and cooking.
     */
    SurveyActivity open(Activity starter) {
        return open(starter, new Question.MultiResponse(new TextValue.Raw("What do you use it for?"), Arrays.asList(
                new Response("study", new TextValue.Raw("Study")),
                new Response("cooking", new TextValue.Raw("Cooking")))));
    }

    SurveyActivity open(Activity starter, Question question) {
        SurveyConfig config = new SurveyConfig("Usage", false, false, false, question, null, null,
                R.style.Theme_Survey, true, new SurveyAlgorithmConfig(Arrays.asList(2, 20), Arrays.asList(2, 20), 0), true);
        SurveyActivity.Companion.start(starter, config);
        ShadowActivity.IntentForResult started = shadowOf(starter).getNextStartedActivityForResult();
        assertEquals(78965, started.requestCode);
        return Robolectric.buildActivity(SurveyActivity.class, started.intent).setup().get();
    }

    /**
     * Each answer view is tagged with its response key; the cast assumes a checkable button, so a
     * tagged view of another type would throw ClassCastException.
     */
    static CompoundButton answer(View root, String key) {
        View view = root.findViewWithTag(key);
        return (CompoundButton) view;
    }

    @Test
    public void chosenAnswersAreReturned() {
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        SurveyActivity survey = open(starter);
        View send = survey.findViewById(R.id.send_button);
        // Send stays disabled until at least one answer is chosen.
        assertFalse(send.isEnabled());
        answer(survey.findViewById(R.id.survey_container), "study").performClick();
        assertTrue(send.isEnabled());
        send.performClick();

        assertTrue(survey.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(survey).getResultCode());
        SurveyResult result = shadowOf(survey).getResultIntent().getParcelableExtra(SurveyActivity.SURVEY_RESULT);
        // Only the tapped key is in the set; cooking was never chosen.
        assertEquals(Collections.singleton("study"), ((SurveyResult.Completed) result).getResponses());
        // The completed result is also stored in the survey preferences.
        assertTrue(survey.getSurveyPreferences().currentResult() instanceof SurveyResult.Completed);
    }

    @Test
    public void aSecondSingleAnswerReplacesTheFirst() {
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        SurveyActivity survey = open(starter, new Question.SingleResponse(new TextValue.Raw("How often?"), Arrays.asList(
                new Response("daily", new TextValue.Raw("Daily")),
                new Response("weekly", new TextValue.Raw("Weekly")))));
        View answers = survey.findViewById(R.id.survey_container);
        answer(answers, "daily").performClick();
        // For a single-response question the second tap replaces the first, so the sent set holds
        // weekly alone.
        answer(answers, "weekly").performClick();
        View send = survey.findViewById(R.id.send_button);
        assertTrue(send.isEnabled());
        send.performClick();

        SurveyResult result = shadowOf(survey).getResultIntent().getParcelableExtra(SurveyActivity.SURVEY_RESULT);
        assertEquals(Collections.singleton("weekly"), ((SurveyResult.Completed) result).getResponses());
    }

    @Test
    public void postponeIsRemembered() {
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        SurveyActivity survey = open(starter);
        // Before any action the stored result is NeverShown; one postpone tap finishes the screen
        // and records Postponed with a count of 1.
        assertTrue(survey.getSurveyPreferences().currentResult() instanceof SurveyResult.NeverShown);
        survey.findViewById(R.id.postpone_button).performClick();
        assertTrue(survey.isFinishing());
        assertEquals(1, ((SurveyResult.Postponed) survey.getSurveyPreferences().currentResult()).timesPostponed);
    }
}
