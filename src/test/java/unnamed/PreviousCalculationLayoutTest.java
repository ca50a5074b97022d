/*
 * Builds a PreviousCalculationLayout with colour lookups fixed to opaque black and a theme store
 * that always returns the same theme, then hosts it in a FrameLayout. The test checks which texts
 * appear for one history entry, and that isSupported accepts that entry only once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import com.zenrolio.calculator.droidphone.HistoryItemViewTest;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The previous-calculation line shows a history entry as "expression = result".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreviousCalculationLayoutTest {
    @Test
    public void showsTheEntrysCalculationAndResult() {
        // Uses CalculatorScreenLayoutTest's number-format setup, so the rendered text matches the
        // asserted strings.
        CalculatorScreenLayoutTest.usNumbers();
        Context context = RuntimeEnvironment.getApplication();
        ResourceMap resources = new ResourceMap(com.zenrolio.calculator.droidphone.R.class);
        // Every colour key answers opaque black and no colour set is returned, so theming needs no
        // real theme resources here.
        SessionConfig colours = new SessionConfig() {
            public int getColor(ThemeColorKey key) { return 0xFF000000; }
            public ColorSet getColorSet(ThemeVariant variant) { return null; }
        };
        ModuleG theme = new ModuleGPresenter(new ThemeStore() {
            public void setTheme(Feature2 theme) { }
            public Feature2 getTheme() { return new DefaultValues(new SourceConfig("calculator_plus"), null, resources); }
        });
        // The last argument is a callback that does nothing.
        ThemeManager themeManager = new ThemeManager(new ThemeResolver(colours, context, resources, null), theme, resources, null, () -> { });
        PreviousCalculationLayout line = new PreviousCalculationLayout(themeManager, new ScrollViewFactory(context),
                TextFontSpecs.previousCalculationText, ThemeColors.HISTORY_RESULT_TEXT, ThemeColors.HISTORY_TEXT, "PreviousCalculation");
        FrameLayout host = new FrameLayout(context);
        line.setView(new AndroidViewWrapper(host));

        SequencedEntry entry = new SequencedEntry(1L, new Temporal(1000), CalculatorPreferences.fromStrings("Fraction::1:2", "Add", "Fraction::1:3"), FractionParser.parse("Fraction::5:6"), 0L, "", false);
        // The first call for this entry returns true; the same call repeated below returns false.
        assertTrue(line.isSupported(entry));
        List<String> shown = new ArrayList<>();
        // Collects the texts of the views under host in order: left operand, operator, right
        // operand, equals sign, result.
        HistoryItemViewTest.texts(host, shown);
        assertEquals("[1/2, +, 1/3, =, 5/6]", shown.toString());
        assertFalse(line.isSupported(entry));
    }
}
