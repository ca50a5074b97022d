package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.foundation.android.BaseApplicationTest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The calculation reminder of the main screen's display: it follows the view model's pending
 * action and stands at the top right of its box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.TestApplication.class)
public class CalculationReminderTest {
    @Test
    public void reminderShowsThePendingActionAtTheTopRight() {
        RelativeLayout content = new RelativeLayout(RuntimeEnvironment.getApplication());
        // The theme services as the application registers them, in the default theme.
        new PreferenceStore3().remove(ThemeSwitcher.THEME_KEY);
        ManagedContainer container = ((ManagedContainer.ContainerResolver) ThemeSwitchingTest.themeServices()).owner();
        container.register(ModuleG.class).bindTo(ModuleGPresenter.class);
        container.register(Context.class).registerInstance(RuntimeEnvironment.getApplication());
        container.register(SessionConfig.class).bindTo(ThemeColorSource.class);
        ResourceMap resources = new ResourceMap(R.class);
        ThemeManager themeManager = new ThemeManager(new ThemeResolver(container.resolver.resolve(SessionConfig.class), content.getContext(), resources, null),
                container.resolver.resolve(ModuleG.class), resources, null, () -> { });
        DefaultSubscription reminder = new DefaultSubscription(themeManager, new ScrollViewFactory(content.getContext()),
                new ReminderFormatter(content.getResources(), resources), new UpdaterFactory(new IdleServiceManager(), new TaskScheduler()));
        ObservableProperty<Store> pendingAction = new ObservableProperty<>(LabelStyle.EMPTY);
        CalculatorViewModelContract viewModel = (CalculatorViewModelContract) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CalculatorViewModelContract.class}, (proxy, method, args) -> pendingAction);
        reminder.attachView(new LayoutContext(), new ItemList(viewModel));
        SceneItem layout = reminder.getLayout();
        layout.setView(new AndroidViewWrapper(content));
        layout.setTransform(new Dimensions(400f, 60f));
        layout.moveTo(Position.ORIGIN);

        // 1/2 + 1/3 = 5/6 leaves its decimal equivalent as the pending action.
        pendingAction.setValue(new LabelStyle(ActionType.DecimalEquivalent, new RealOperand(new DecimalNumber("0.83333")), null));
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertEquals("≈\u00a0|0.83333", shown(content));
        // Drawn in the theme's reminder colour.
        assertEquals(content.getContext().getColor(R.color.calculator_plus_reminder_text), ((BaselineTextView) labels(content).get(0)).paint.getColor());
        float right = 0;
        for (TextView label : labels(content)) {
            right = Math.max(right, ((RelativeLayout.LayoutParams) label.getLayoutParams()).leftMargin + label.getLayoutParams().width);
        }
        assertEquals(400f, right, 2f);

        pendingAction.setValue(new LabelStyle(ActionType.PercentageAddSubtract, new RealOperand(new DecimalNumber("10")), new RealOperand(new DecimalNumber("50"))));
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertEquals("10|%\u00a0of\u00a0|50", shown(content));

        // No pending action: the reminder is blank.
        pendingAction.setValue(LabelStyle.EMPTY);
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertEquals("", shown(content));
        assertTrue(ErrorLog.missingResources.isEmpty());
    }

    private static List<TextView> labels(RelativeLayout content) {
        List<TextView> labels = new ArrayList<>();
        collect(content, labels);
        return labels;
    }

    private static void collect(View view, List<TextView> labels) {
        if (view instanceof TextView) {
            if (view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
                labels.add((TextView) view);
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), labels);
            }
        }
    }

    /** The visible texts from left to right, joined by "|". */
    private static String shown(RelativeLayout content) {
        List<TextView> labels = labels(content);
        labels.sort((a, b) -> Integer.compare(((RelativeLayout.LayoutParams) a.getLayoutParams()).leftMargin,
                ((RelativeLayout.LayoutParams) b.getLayoutParams()).leftMargin));
        StringBuilder text = new StringBuilder();
        for (TextView label : labels) {
            text.append(text.length() > 0 ? "|" : "").append(label.getText());
        }
        return text.toString();
    }
}
