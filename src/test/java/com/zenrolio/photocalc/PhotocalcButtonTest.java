/*
 * Starts the app through Robolectric, clicks the main screen's Photocalc button and checks which
 * activity Intent it starts: the education screen without a subscription, or the camera with one.
 * Camera permission is either granted beforehand or granted through the permission request
 * callback. clickPhotocalc, subscribe and assertCloseButtonShows are reused by PhotocalcFlowTest,
 * and tests call subscribe before clicking. The close-button and landscape tests render the
 * education screen and check pixel contrast and on-screen positions.
 */
package com.zenrolio.photocalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.View;
import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.PurchaseFromDrawerTest;
import com.zenrolio.calculator.droidphone.start.Start;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionTest;
import com.zenrolio.photocalc.camera.BaseCameraActivity;
import com.zenrolio.photocalc.education.PhotocalcEducationActivity;
import com.zenrolio.calculator.droidphone.LauncherKeysTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.PurchaseManager;
import unnamed.ViewStateBinder;

/** From the app's start: the main screen's Photocalc button opens the camera for a subscriber, else the education screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotocalcButtonTest {
    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    /**
     * Launches the app and clicks the Android view behind the ViewStateBinder that the container's
     * find returns. It returns the next started Intent, which is null if the click started
     * nothing.
     */
    static Intent clickPhotocalc() throws Exception {
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ViewStateBinder button = activity.screen.screenLayout.viewContainer.find(ViewStateBinder.class);
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here.
        assertTrue(((View) button.getLayout().getView().getAndroidView()).performClick());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Test code pays for the annual subscription. */
    static void subscribe() {
        // The test store must be selling the products first, or getSubscriptions would have no
        // entry to buy.
        PurchaseFromDrawerTest.sellTheAppsProducts(new SubscriptionTest.SellingTestStore());
        // Buys the second listed subscription (index 1), passing null for the other two arguments.
        PurchaseManager.instance.billingClient.purchase(null, PurchaseManager.instance.getSubscriptions().get(1), null);
    }

    @Test
    public void withoutASubscriptionItOpensTheEducationScreen() throws Exception {
        Intent education = clickPhotocalc();
        assertEquals(PhotocalcEducationActivity.class.getName(), education.getComponent().getClassName());
        assertEquals("photocalc", education.getStringExtra("extra.placement"));
    }

    /** The education screen's close button shows on its white page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEducationScreensCloseButtonShowsOnItsPage() throws Exception {
        // Builds the education activity from the exact Intent the button started, so it gets the
        // same extras. visible() attaches the window, so the decor view has a size to draw.
        PhotocalcEducationActivity education = Robolectric.buildActivity(PhotocalcEducationActivity.class, clickPhotocalc()).setup().visible().get();
        assertCloseButtonShows(education.getWindow().getDecorView(), education.findViewById(R.id.close));
    }

    /** In landscape the education screen's last line scrolls into view above its Try button. */
    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheEducationScreensLastLineShowsAboveTheTryButton() throws Exception {
        PhotocalcEducationActivity education = Robolectric.buildActivity(PhotocalcEducationActivity.class, clickPhotocalc()).setup().visible().get();
        ViewGroup lines = education.findViewById(R.id.lines_container);
        View last = lines.getChildAt(lines.getChildCount() - 1);
        // With immediate set to true, the enclosing scrolling parent moves the last line into view
        // without animating.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        int[] lastAt = new int[2], tryAt = new int[2];
        last.getLocationInWindow(lastAt);
        education.findViewById(R.id.try_button).getLocationInWindow(tryAt);
        // Index 1 holds the y coordinate in window coordinates. The last line's bottom edge must
        // be at or above the Try button's top edge.
        assertTrue(lastAt[1] + last.getHeight() <= tryAt[1]);
    }

    /** As the window draws it, the close button's middle differs clearly from the page just left of it. */
    static void assertCloseButtonShows(View window, View close) {
        // Renders the whole window into a bitmap of its size. The window must already be laid out,
        // since createBitmap fails for a zero width or height.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] at = new int[2];
        close.getLocationInWindow(at);
        // Both pixels are sampled at the button's vertical middle. The page sample sits 8 px left
        // of the button's left edge, so the button must start at x 8 or more.
        int y = at[1] + close.getHeight() / 2;
        float icon = Color.luminance(drawn.getPixel(at[0] + close.getWidth() / 2, y));
        // Luminance runs from 0 to 1. A white page (1.0) next to a mid-grey icon (0.5) differs by
        // 0.5 and passes; a light grey icon (0.85) differs by only 0.15 and fails.
        assertTrue(Math.abs(icon - Color.luminance(drawn.getPixel(at[0] - 8, y))) > 0.2f);
    }

    @Test
    public void withAnOwnedSubscriptionAndTheCameraAllowedItOpensTheCamera() throws Exception {
        subscribe();
        // The permission is granted before the click, so the button goes straight to the camera
        // instead of asking.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent camera = clickPhotocalc();
        // Accepts any subclass of BaseCameraActivity as the started class; the message shows the
        // class name if it is not one.
        assertTrue(camera.getComponent().getClassName(), BaseCameraActivity.class.isAssignableFrom(Class.forName(camera.getComponent().getClassName())));
    }

    @Test
    public void withAnOwnedSubscriptionTheCameraIsAskedForAndTheGrantOpensTheCamera() throws Exception {
        subscribe();
        CalculatorMainActivity activity = (CalculatorMainActivity) Start.launch();
        ViewStateBinder button = activity.screen.screenLayout.viewContainer.find(ViewStateBinder.class);
        assertTrue(((View) button.getLayout().getView().getAndroidView()).performClick());
        // The shadow records the request code and permissions from the activity's
        // requestPermissions call, and the callback below reuses them.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Only the system's permission dialog opens, not yet the camera.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());

        // The grant is made in the shadow before the callback is delivered, so any permission
        // check inside the callback also sees it as granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertTrue(camera.getComponent().getClassName(), BaseCameraActivity.class.isAssignableFrom(Class.forName(camera.getComponent().getClassName())));
    }
}
