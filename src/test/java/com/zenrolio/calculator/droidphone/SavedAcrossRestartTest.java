package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.CalculatorViewModelContract;

/**
 * From the start: history, display and memory are still there when the application and the
 * launcher are created again over the same data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedAcrossRestartTest {
    static LauncherKeysTest keys(FreeFractionMainActivity activity) {
        LauncherKeysTest keys = new LauncherKeysTest();
        keys.screen = activity.screen.screenLayout.viewContainer;
        keys.vm = activity.screen.screenLayout.viewModel;
        return keys;
    }

    @Test
    public void historyDisplayAndMemorySurviveANewProcess() throws Exception {
        // What androidx.startup's provider does at app start (Robolectric starts no provider):
        // the process lifecycle, which the view model saves its state on, follows the activities.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.zenrolio.calculator.droidphone.androidx-startup");
        ActivityController<FreeFractionMainActivity> first = Robolectric.buildActivity(FreeFractionMainActivity.class).setup();
        keys(first.get()).press("n1", "d2", "M+", "+", "n1", "d3", "=", "w2", "*", "w3", "=");
        first.pause().stop();
        // The process lifecycle stops a moment after the last activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // A new process: a new application over the same data folder, then the launcher again.
        Application app = RuntimeEnvironment.getApplication();
        Application again = app.getClass().getDeclaredConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(Application.class, again, "attach", ClassParameter.from(Context.class, app.getBaseContext()));
        RuntimeEnvironment.application = again;
        again.onCreate();
        LauncherKeysTest keys = keys(Robolectric.buildActivity(FreeFractionMainActivity.class).setup().get());
        CalculatorViewModelContract vm = keys.vm;

        assertEquals("[1/2 + 1/3 = 5/6, 2 × 3 = 6]", vm.getHistory().items.toString());
        assertEquals("6", vm.getCurrentOperand().getValue().toString());
        assertEquals("6", vm.getCalculatorDisplay().getValue().toString());
        assertEquals("1/2", keys.press("C", "C", "MR"));
    }
}
