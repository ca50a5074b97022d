/*
 * Starts the congratulations screen from a config built by hand and checks what it shows: the
 * title from a string resource, a list with the two given features in order, and a GONE close
 * button. It then checks that the main button finishes the screen.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsConfig;
import com.zenrolio.foundation.android.userinteraction.congratulations.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CongratulationsTest {

    @Test
    public void showsTheUnlockedFeaturesAndClosesOnItsButton() {
        // Title and description are string resources, the button label is raw text, and the two
        // feature names are given in the order the list must show them.
        CongratulationsConfig config = new CongratulationsConfig(new TextValue.Res(R.string.congratulations_title),
                new TextValue.Res(R.string.congratulations_description), new TextValue.Raw("OK"),
                R.style.Theme_Congratulations, Arrays.asList("Memory buttons", "Pro mode"), true, false, null, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CongratulationsActivity.class)
                .putExtra("KEY_CONFIG", config);
        ActivityController<CongratulationsActivity> controller = Robolectric.buildActivity(CongratulationsActivity.class, intent).setup();
        CongratulationsActivity activity = controller.get();

        // Compared against fixed text, so this relies on congratulations_title resolving to that
        // text in the test's locale.
        assertEquals("Congratulations!", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView features = activity.findViewById(R.id.features);
        // Measured and laid out by hand so the RecyclerView creates its rows; 1000 px is tall
        // enough for both.
        features.measure(0, 0);
        features.layout(0, 0, 1000, 1000);
        assertEquals(2, features.getAdapter().getItemCount());
        // Child 1 is the second feature, which shows the list keeps the given order.
        assertEquals("Pro mode", ((TextView) features.getChildAt(1).findViewById(R.id.feature_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.close_button).getVisibility());

        // The main button alone finishes the screen.
        activity.findViewById(R.id.button).performClick();
        assertTrue(activity.isFinishing());
    }
}
