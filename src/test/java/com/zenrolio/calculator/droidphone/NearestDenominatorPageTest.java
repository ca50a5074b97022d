package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.Analytics;
import unnamed.CalculatorMainPresenter;
import unnamed.ComponentLookup;
import unnamed.DisplayController;
import unnamed.FeatureFlags;
import unnamed.LayoutFactory;
import unnamed.ModuleP;
import unnamed.Navigator;
import unnamed.PreferenceStore3;
import unnamed.NearestDenominatorPage;
import unnamed.ScreenHost;
import unnamed.SettingsViewModel;

/**
 * The nearest-denominator page over the app's own parts, started from the app's start (nothing
 * built opens it yet: its opener LayoutUpdater is constructed nowhere).
 */
@RunWith(RobolectricTestRunner.class)
public class NearestDenominatorPageTest {
    /** The page keeps its choices in the preferences; this application's are not a later test's. */
    @After
    public void dropStorage() {
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void theEighthsButtonRoundsTheEntryToTheNearestEighthAndShowsTheDifference() throws Exception {
        LauncherKeysTest keys = new LauncherKeysTest();
        assertEquals("5/12", keys.press("n5", "d1", "d2"));
        CalculatorMainActivity activity = (CalculatorMainActivity) ((View) keys.screen.find(DisplayController.class).sideButton.getView().getAndroidView()).getContext();
        CalculatorMainPresenter shown = activity.screen;
        ComponentLookup app = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container;
        NearestDenominatorPage page = new NearestDenominatorPage(keys.vm, shown.themeManager, keys.screen.services.resolve(LayoutFactory.class),
                keys.screen.services.resolve(Navigator.class), shown.orientationController, app.resolve(SettingsViewModel.class), app.resolve(FeatureFlags.class),
                app.resolve(ModuleP.class), Analytics.getInstance(), null, activity.ratingPrompt) {
        };
        ScreenHost view = shown.overlayManager.getFactory();
        page.setSize(view.getAnimator().width, view.getAnimator().height);
        page.bindTo(view);
        shown.overlayManager.loadContent(view, page, source -> { }, new unnamed.RunnableTask() {
            @Override
            public void doWork() {
                page.layout();
            }
        });

        // 5/12 is 3.33 eighths: the nearest eighth is 3/8, 1/24 under it; rounded up it is 4/8, 1/12 over.
        assertTrue(page.precision1_8Button.button.performClick());
        assertTrue(page.roundingModeButtonOne.button.performClick());
        assertEquals("5/12" + "3/8" + "Result" + "5/12=3/8+1/24", texts(page));
        assertTrue(page.roundingModeButtonThree.button.performClick());
        assertEquals("5/12" + "4/8" + "Result" + "5/12=4/8-1/12", texts(page));
    }

    /** The page's texts down to its precision title: the exact and the rounded value, then the exact value as rounded value and difference. */
    static String texts(NearestDenominatorPage page) {
        return StepsScreenTest.texts((View) page.rootView.getView().getAndroidView()).replaceAll("Precision.*", "");
    }
}
