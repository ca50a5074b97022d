/*
 * Opens single Photocalc screens directly from hand-built Intents, without the app's start or the
 * backend server, and checks their controls. It covers the education screen's close and Try
 * buttons and the camera's torch, zoom and close controls. It also checks the solution screen's
 * attribution row, built from the shared WOLFRAM sample, which opens a search link.
 */
package com.zenrolio.photocalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.moshi.Moshi;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionActivity;
import com.zenrolio.photocalc.camera.CameraActivityLight;
import com.zenrolio.photocalc.education.PhotocalcEducationActivity;
import com.zenrolio.photocalc.solution.SolutionActivity;
import com.zenrolio.photocalc.wolfram.WolframResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotocalcScreensTest {
    @org.junit.Before
    public void setUp() {
        // Robolectric creates no manifest providers: Picasso's, which gives it the context, is set up here.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @Test
    public void educationScreenClosesOnClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotocalcEducationActivity.class).putExtra("extra.placement", "photocalc");
        PhotocalcEducationActivity activity = Robolectric.buildActivity(PhotocalcEducationActivity.class, intent).setup().get();
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void educationTryItOpensTheSubscriptionScreen() {
        // A different placement value from the close test; Try must still open the subscription
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotocalcEducationActivity.class).putExtra("extra.placement", "whatsNewScreen");
        PhotocalcEducationActivity activity = Robolectric.buildActivity(PhotocalcEducationActivity.class, intent).setup().get();
        activity.findViewById(R.id.try_button).performClick();
        Intent subscription = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
    }

    /** The torch button switches the torch, the zoom slider (0..100) sets the camera's linear zoom. */
    @Test
    public void cameraTorchAndZoomFollowTheirControls() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivityLight camera = Robolectric.buildActivity(CameraActivityLight.class).setup().visible().get();
        // Idling after the activity becomes visible lets the camera setup run before the torch is
        // switched.
        shadowOf(Looper.getMainLooper()).idle();
        camera.binding.flashButton.performClick();
        assertTrue(camera.isTorchOn());
        camera.binding.zoomSeekBar.setProgress(50);
        // Progress 50 on the 0 to 100 slider maps to 50/100 = 0.5 linear zoom, checked within
        // 0.001.
        assertEquals(0.5f, camera.cameraController.getZoomState().getValue().getLinearZoom(), 0.001f);
        camera.binding.closeButton.performClick();
        assertTrue(camera.isFinishing());
    }

    @Test
    public void solutionLinkOpensTheQueryOnWolframAlpha() throws Exception {
        WolframResponse response = new Moshi.Builder().build().adapter(WolframResponse.class).fromJson(JsonAdaptersTest.WOLFRAM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolutionActivity.class)
                .putExtra("extra.input_math_ml", "<math><mn>3</mn><mo>+</mo><mn>4</mn></math>")
                .putExtra("extra.query_result", response.queryResult);
        SolutionActivity activity = Robolectric.buildActivity(SolutionActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.getBinding().content;
        // A height of up to 4000 px lets every row be laid out. Otherwise findViewByPosition would
        // return null for the last item.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        // The attribution row is the adapter's last item.
        View attribution = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        attribution.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The i parameter carries the input MathML URL-encoded, so the link begins with the
        // encoded opening math tag.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://wolframalpha.com/input?i=%3Cmath%3E"));
    }
}
