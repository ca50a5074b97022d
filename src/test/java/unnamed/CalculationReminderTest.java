/*
 * Drives the main screen by clicking the real key views for 10 ÷ 21 =, then reads back the
 * reminder's visible labels and checks their text, colour and place on the display. Both tests run
 * the same helper: the portrait test passes DivideButton and the landscape test passes SpaceButton
 * as the class under which the division key is found. Labels are sorted by their screen x, so the
 * joined text reads left to right. The check ends with ErrorLog.missingResources, a static list,
 * being empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.start.Start;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The calculation reminder of the main screen's display: after 10 ÷ 21 = it shows the result's
 * decimal equivalent at the top right of the display, in either layout.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculationReminderTest {
    @Test
    public void decimalEquivalentShowsAtTheTopRightOfTheDisplay() throws Exception {
        showsTheDecimalEquivalent(DivideButton.class);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheDecimalEquivalentToo() throws Exception {
        // The alternate layout's space key divides.
        showsTheDecimalEquivalent(SpaceButton.class);
    }

    /**
     * divide is the LayoutHost class that screen.find looks up for the division key, since the two
     * layouts expose it under different classes.
     */
    private static void showsTheDecimalEquivalent(Class<? extends LayoutHost> divide) throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ViewContainer screen = activity.screen.viewContainer;
        WholeNumberKeypad whole = screen.find(WholeNumberKeypad.class);
        // The keys are clicked in this order: 1, 0, ÷, 2, 1, =.
        for (SceneItem key : new SceneItem[] {whole.digitKey(1), whole.digitKey(0), screen.find(divide).getLayout(), whole.digitKey(2),
                whole.digitKey(1), screen.find(EqualsButton.class).getLayout()}) {
            // performClick returns true only when the view has a click listener, so this also
            // checks that every key is wired.
            assertTrue(((View) key.getView().getAndroidView()).performClick());
        }
        // Idling the main looper runs the work the clicks posted, so the reminder is updated
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        CalculationDisplay reminder = screen.find(DefaultSubscription.class).calculator;
        List<TextView> labels = new ArrayList<>();
        for (TextLabelView label : new TextLabelView[] {reminder.operation, reminder.expression.getFirst(), reminder.expression.getSecond(),
                reminder.totalValue, reminder.totalDelimiter.getFirst(), reminder.totalDelimiter.getSecond(), reminder.equalsSign}) {
            // Hidden or empty labels are dropped, so only text the user sees takes part in the
            // comparison.
            if (label.labelView.isShown() && label.labelView.getText().length() > 0) {
                labels.add(label.labelView);
            }
        }
        // getLocationOnScreen puts x at index 0, so this orders the labels left to right.
        labels.sort((a, b) -> Integer.compare(onScreen(a)[0], onScreen(b)[0]));
        StringBuilder text = new StringBuilder();
        for (TextView label : labels) {
            text.append(text.length() > 0 ? "|" : "").append(label.getText());
        }
        // 10 / 21 = 0.476190..., so the expected text is the approximation-sign label followed by
        // 0.47619, with the two labels joined by the "|" added above.
        assertEquals("≈\u00a0|0.47619", text.toString());
        // Drawn in the theme's reminder colour, at the top right of the display.
        assertEquals(activity.getColor(R.color.calculator_plus_reminder_text), ((BaselineTextView) labels.get(0)).paint.getColor());
        // The display's own Android view gives the rectangle that the reminder must fall inside.
        View display = (View) ((LayoutHost) screen.find(DisplayBackground.class)).getLayout().getView().getAndroidView();
        TextView last = labels.get(labels.size() - 1);
        int right = onScreen(last)[0] + last.getWidth();
        // The rightmost label's right edge must lie in the display's last tenth; for example, a
        // display at x 0 that is 1000 wide allows a right edge above 900 and at most 1000.
        assertTrue(right > onScreen(display)[0] + display.getWidth() * 0.9f && right <= onScreen(display)[0] + display.getWidth());
        // The label's top must lie in the upper third of the display; for example, a display at y
        // 0 that is 600 high allows 0 up to 199.
        assertTrue(onScreen(last)[1] >= onScreen(display)[1] && onScreen(last)[1] < onScreen(display)[1] + display.getHeight() / 3);
        // No resource lookup may have failed while the screen was built and drawn.
        assertTrue(ErrorLog.missingResources.isEmpty());
    }

    /**
     * Screen coordinates put labels from different parents on one axis; at[0] is x and at[1] is y.
     */
    private static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }
}
