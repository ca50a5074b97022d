/*
 * Launches the app through Start and drives its debug paths under Robolectric. The drawer's title
 * item opens DebugMenuActivity, and a switch on that screen changes a DebugSettings value. Five
 * header taps either turn the menu on in a debuggable build or, in any other build, show a
 * password dialog. The exported send-logs screen shares the session log through a chooser, and the
 * default uncaught-exception handler reports or records a crash. The debug flag and the two stores
 * are static, so reset clears them around every test; tapHeaderFiveTimes is shared by two tests
 * and starts from its own launch.
 */
package com.zenrolio.calculator.droidphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.zenrolio.foundation.android.debug.DebugMenuActivity;
import com.zenrolio.foundation.android.debug.DebugSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.ErrorReporter;
import unnamed.LogFactory;
import unnamed.PreferenceStore3;

/** From the app's start: the debug menu of the drawer, the send-logs screen and the crash handler. */
@RunWith(RobolectricTestRunner.class)
public class DebugFromStartTest {
    /** Preferences of an earlier test's application are not this one's. */
    @Before
    @After
    public void reset() {
        // Running both before and after each test also covers a flag or store left behind by
        // another test class in the same process.
        DebugSettings.setDebugMenuEnabled(false);
        BaseApplication.storage = null;
        PreferenceStore3.sharedPreferences = null;
    }

    @Test
    public void debugItemOpensTheMenuWhoseSwitchChangesItsSetting() throws Exception {
        // The cast gives access to drawerLayout and the drawer text fields used below.
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        // The first start's onboarding offer comes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Dropping the activities started so far means the next started activity read later is the
        // one the drawer item opens.
        shadowOf(main).clearNextStartedActivities();
        // Opening without animation and idling lets the drawer wire its items before the debug
        // flag is turned on.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // What five taps on the drawer header do in a debuggable build.
        DebugSettings.setDebugMenuEnabled(true);
        // clickDrawerItem clicks drawerTitleText, then steps 100 frames of 16 ms so the closing
        // drawer runs the deferred click before the started intent is read.
        ShadowActivity.IntentForResult started = DrawerActionsTest.clickDrawerItem(main, a -> a.drawerTitleText);
        assertEquals(DebugMenuActivity.class.getName(), started.intent.getComponent().getClassName());

        // Building the menu from the exact intent the drawer started shows that this intent alone
        // is enough to set the screen up.
        DebugMenuActivity menu = Robolectric.buildActivity(DebugMenuActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The top-level preferences of the fragment in the foundation library's fragment_container
        // are the menu's categories.
        PreferenceScreen screen = ((PreferenceFragmentCompat) menu.getSupportFragmentManager()
                .findFragmentById(com.zenrolio.foundation.android.R.id.fragment_container)).getPreferenceScreen();
        // Titles are gathered as strings so that a failing assertion prints the whole list as its
        // message.
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            categories.add(String.valueOf(screen.getPreference(i).getTitle()));
        }
        assertTrue(categories.toString(), categories.contains("Photocalc") && categories.contains("Performance"));

        // Reading the setting before and after the click shows that the click turned it on, not a
        // default.
        assertFalse(DebugSettings.getShowStartupTime());
        ((SwitchPreferenceCompat) screen.findPreference("PREF_DEBUG_MENU_STARTUP_TOAST")).performClick();
        assertTrue(DebugSettings.getShowStartupTime());
    }

    /** Five quick taps on the drawer header, as the user's finger gives them. */
    static CalculatorMainActivity tapHeaderFiveTimes(boolean debuggable) throws Exception {
        CalculatorMainActivity main = (CalculatorMainActivity) Start.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The flag is changed on the live ApplicationInfo after launch; the two tests below show
        // that true turns the menu on and false leads to the dialog.
        ApplicationInfo info = BaseApplication.getInstance().getApplicationInfo();
        // Setting ORs in FLAG_DEBUGGABLE and clearing ANDs with its complement, so every other
        // flag bit is kept either way.
        info.flags = debuggable ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The title item starts hidden; the tests then check whether the taps made it visible.
        assertEquals(View.GONE, main.drawerTitleText.getVisibility());
        View header = main.findViewById(R.id.drawer_header);
        for (int tap = 0; tap < 5; tap++) {
            // Each tap is a down and an up 50 ms apart at one point, then 100 ms of idle time, so
            // five taps span about half a second of the looper clock.
            long now = SystemClock.uptimeMillis();
            header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            header.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            // Idling runs the click the view posts on the up event and moves the clock on before
            // the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return main;
    }

    @Test
    public void fiveHeaderTapsInADebuggableBuildShowTheDebugItem() throws Exception {
        CalculatorMainActivity main = tapHeaderFiveTimes(true);
        assertTrue(DebugSettings.isDebugMenuEnabled());
        assertEquals(View.VISIBLE, main.drawerTitleText.getVisibility());
    }

    @Test
    public void wrongPasswordInTheHeaderDialogLeavesTheMenuOff() throws Exception {
        CalculatorMainActivity main = tapHeaderFiveTimes(false);
        // Without the debuggable flag the taps show a dialog instead; ShadowDialog finds it
        // without a reference from the activity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("wrong");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong entry closes the dialog while the menu flag and the title item stay off.
        assertFalse(dialog.isShowing());
        assertFalse(DebugSettings.isDebugMenuEnabled());
        assertEquals(View.GONE, main.drawerTitleText.getVisibility());
    }

    @Test
    public void sendLogsScreenSharesTheSessionLog() throws Exception {
        // The warning is logged before the screen is built, so the log the share button reads
        // already holds this line.
        LogFactory.getLogger("DebugFromStartTest").warn("memory row hidden");
        // Nothing in the app starts it: the system does, from outside the app.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), SendLogsActivity.class), 0).exported);
        // The screen is built from a plain explicit intent, as a start from outside the app would
        // give it.
        SendLogsActivity screen = Robolectric.buildActivity(SendLogsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendLogsActivity.class)).setup().get();
        screen.findViewById(R.id.send_logs_button).performClick();

        // The button starts a chooser whose EXTRA_INTENT is the SEND intent; the logged text is
        // found in that inner intent's EXTRA_TEXT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("memory row hidden"));
    }

    @Test
    public void mainThreadCrashGoesThroughTheAppHandler() throws Exception {
        // Launching makes BaseApplication's instance and its exception handler available to read.
        Start.launch();
        ZenrolioExceptionHandler app = BaseApplication.getInstance().exceptionHandler;
        // The main-looper guard turns the stack check on when it starts serving the main thread.
        app.stackCheckEnabled = true;
        // Checking the default handler's type means the calls below take the same path a real
        // crash would.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof ZenrolioExceptionHandler.UncaughtHandler);
        Thread main = Looper.getMainLooper().getThread();

        // A known crash is reported by the app's error reporter under its code and goes no further.
        handler.uncaughtException(main, new SecurityException("Neither user nor process has android.permission.WAKE_LOCK."));
        // The reporter's log lines under its tag are joined into one string, so the code can
        // appear in any of them.
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ErrorReporter.TAG)) {
            reports.add(item.msg);
        }
        assertTrue(reports.toString(), reports.toString().contains("ignored_by=RD-394"));

        // Any other crash marks the session as crashed before it is passed on.
        RuntimeException crash = new RuntimeException("boom");
        handler.uncaughtException(main, crash);
        // The flag is read with false as its default, so if nothing was written the test fails.
        assertTrue(BaseApplication.getStorage().getBoolean("application.exception_thrown", false));
    }
}
