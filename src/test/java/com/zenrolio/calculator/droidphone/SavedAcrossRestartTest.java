package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.CalculatorPreferences;
import unnamed.CalculatorViewModelContract;
import unnamed.ZalteTroHistory;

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

    /** The store's table access is kept in statics, which a new process starts without. */
    @Before
    public void newProcess() {
        CalculatorPreferences.recordAdapter = null;
        ZalteTroHistory.tableInstance = null;
    }

    /** A new process: a new application over the same data folder (the launcher is started again after it). */
    static void newApplication() throws Exception {
        new SavedAcrossRestartTest().newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Application again = app.getClass().getDeclaredConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(Application.class, again, "attach", ClassParameter.from(Context.class, app.getBaseContext()));
        RuntimeEnvironment.application = again;
        again.onCreate();
    }

    @Test
    public void historyDisplayAndMemorySurviveANewProcess() throws Exception {
        // The view model saves its state when the process lifecycle stops. That lifecycle is one per
        // test JVM and Robolectric starts no androidx.startup provider, so the test moves it as
        // ProcessLifecycleOwner does: resumed with the activity, stopped after the last one stops.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.RESUMED);
        ActivityController<FreeFractionMainActivity> first = Robolectric.buildActivity(FreeFractionMainActivity.class).setup();
        keys(first.get()).press("n1", "d2", "M+", "+", "n1", "d3", "=", "w2", "*", "w3", "=");
        first.pause().stop();
        process.setCurrentState(Lifecycle.State.CREATED);

        newApplication();
        LauncherKeysTest keys = keys(Robolectric.buildActivity(FreeFractionMainActivity.class).setup().get());
        CalculatorViewModelContract vm = keys.vm;

        assertEquals("[1/2 + 1/3 = 5/6, 2 × 3 = 6]", vm.getHistory().items.toString());
        assertEquals("6", vm.getCurrentOperand().getValue().toString());
        assertEquals("6", vm.getCalculatorDisplay().getValue().toString());
        assertEquals("1/2", keys.press("C", "C", "MR"));
    }
}
