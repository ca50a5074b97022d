/*
 * Runs the Photocalc flow end to end. It draws a problem into a JPEG, points the camera controller
 * at it through a system property, subscribes, opens the camera from the main button and captures.
 * Then it waits for the equation sheet, taps solve and builds the solution screen from the Intent
 * that tap started. Backend calls go to BackendServer, started in setUp, and await polls the main
 * looper with sleeps so results posted from other threads arrive. The helpers nest:
 * solutionScreenOf uses solutionOf, which uses photographed, each adding one stage that other
 * tests reuse.
 */
package com.zenrolio.photocalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.camera.view.CameraController;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.zenrolio.photocalc.camera.BaseCameraActivity;
import com.zenrolio.photocalc.camera.CameraActivityLight;
import com.zenrolio.photocalc.camera.DisplayMathView;
import com.zenrolio.photocalc.camera.EquationBottomSheet;
import com.zenrolio.photocalc.solution.SolutionActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import com.zenrolio.calculator.droidphone.LauncherKeysTest;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ProFeatureFlag;
import unnamed.PurchaseManager;

/** A photo of a problem, taken with the (stand-in) camera, is recognised, solved and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotocalcFlowTest {
    @Before
    public void setUp() throws Exception {
        // Must run before any activity starts so the backend base URL property is already set;
        // later calls return the same server.
        BackendServer.shared();
        // Robolectric creates no manifest providers: Picasso's, which gives it the context, is set up here.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Granting the camera up front makes the Photocalc button open the camera directly instead
        // of requesting permission.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Rule
    public final LauncherKeysTest.FreshApp freshApp = new LauncherKeysTest.FreshApp();

    /**
     * Polls at most 400 times, sleeping 25 ms after each idle, so about 10 s plus idle time. The
     * condition is then checked once more, and the test fails with "timed out" if it still does
     * not hold.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The camera's image: the problem written across the middle of a white square. */
    static File cameraImage(String problem) throws Exception {
        // A 1000 by 1000 white square with 90 px text centred at x 500 on baseline y 510, so the
        // glyphs sit roughly in the middle.
        Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(problem, 500, 510, paint);
        // Each call writes a new temporary JPEG at quality 95.
        File file = File.createTempFile("camera", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * From the app's start, with a subscription test code paid: the Photocalc button opens the camera, whose photo of
     * the problem is recognised and solved; returns the texts the solution screen shows.
     */
    static List<String> solutionScreenOf(String problem) throws Exception {
        RecyclerView list = solutionOf(problem).getBinding().content;
        List<String> shown = new ArrayList<>();
        // Reads only the rows currently attached, which is why solutionOf lays the list out first.
        // Each row must be a TextView or hold one with id text, and hidden texts are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.text);
            if (text.isShown()) shown.add(text.getText().toString());
        }
        return shown;
    }

    /** The camera screen a subscriber opens, after a photo of the problem: its equation sheet is open. */
    static BaseCameraActivity photographed(String problem) throws Exception {
        // Set before the camera activity is built, so the camera controller takes this file as its
        // captured image.
        System.setProperty(CameraController.IMAGE_FILE_SETTING, cameraImage(problem).getPath());
        PhotocalcButtonTest.subscribe();
        Intent cameraIntent = PhotocalcButtonTest.clickPhotocalc();
        BaseCameraActivity camera = Robolectric.buildActivity(
                Class.forName(cameraIntent.getComponent().getClassName()).asSubclass(BaseCameraActivity.class), cameraIntent).setup().visible().get();
        // The capture click is made only once the preview reports an output transform.
        await(() -> camera.binding.previewView.getOutputTransform() != null);
        camera.binding.cameraButton.performClick();
        await(() -> camera.getSupportFragmentManager().findFragmentByTag("EquationBottomSheet") != null);
        return camera;
    }

    /** The solution screen of solutionScreenOf, its list laid out. */
    static SolutionActivity solutionOf(String problem) throws Exception {
        BaseCameraActivity camera = photographed(problem);
        EquationBottomSheet sheet = (EquationBottomSheet) camera.getSupportFragmentManager().findFragmentByTag("EquationBottomSheet");
        View solve = sheet.requireView().findViewById(R.id.solveButton);
        // Solve is tapped only after the sheet enables its button.
        await(solve::isEnabled);

        // A tap reaches the activity as user interaction, which lets it start the solution screen.
        camera.onUserInteraction();
        solve.performClick();
        // peek leaves the Intent queued, so the get on the next line can still take it.
        await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent solution = shadowOf(camera).getNextStartedActivity();
        assertEquals(SolutionActivity.class.getName(), solution.getComponent().getClassName());
        // The camera screen finishes itself once it has started the solution screen.
        assertTrue(camera.isFinishing());

        SolutionActivity screen = Robolectric.buildActivity(SolutionActivity.class, solution).setup().visible().get();
        RecyclerView list = screen.getBinding().content;
        // Measures 480 px wide and at most 2000 px tall, then lays out, so the RecyclerView
        // creates its rows. Without this, the list has no children and the read texts are empty.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        return screen;
    }

    @Test
    public void aPhotographedProblemIsSolved() throws Exception {
        // The expected texts follow list order, and the last is the attribution resource. The
        // answer follows from 3/4 + 1/6 = 9/12 + 2/12 = 11/12.
        assertEquals(Arrays.asList("3 / 4 + 1 / 6", "Input", "11/12", "Result", RuntimeEnvironment.getApplication().getString(R.string.wolfram_attribution)),
                solutionScreenOf("3/4 + 1/6"));
    }

    /** A whole number followed by a fraction is a mixed number: 2 1/2 x 4/5 = 5/2 * 4/5. */
    @Test
    public void aMixedNumberIsSolved() throws Exception {
        // Printed with a wide gap: at one space's width tesseract reads "21/2".
        assertEquals("2", solutionScreenOf("2  1/2 x 4/5").get(2));
    }

    /** In the dark theme the solution's rows are dark under their light text. */
    @Test
    public void inTheDarkThemeTheSolutionsTextShowsOnItsRows() throws Exception {
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(ProFeatureFlag.class).selectTheme("darkulator_plus");
        // The theme is chosen before photographing, so every screen opened after it uses the dark
        // theme.
        View row = solutionOf("3/4 + 1/6").getBinding().content.getChildAt(0);
        TextView text = row.findViewById(R.id.text);
        // The row background must be a ColorDrawable. Text luminance minus background luminance
        // must exceed 0.5, so text at 0.9 on a row at 0.2 (difference 0.7) passes.
        float background = Color.luminance(((ColorDrawable) row.getBackground()).getColor());
        assertTrue(Color.luminance(text.getCurrentTextColor()) - background > 0.5f);
    }

    /** In the dark theme the recognised equation is drawn light on the dark sheet. */
    @Test
    public void inTheDarkThemeTheEquationShowsOnTheSheet() throws Exception {
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(ProFeatureFlag.class).selectTheme("darkulator_plus");
        EquationBottomSheet sheet = (EquationBottomSheet) photographed("3/4").getSupportFragmentManager().findFragmentByTag("EquationBottomSheet");
        DisplayMathView math = sheet.requireView().findViewById(R.id.displayMath);
        await(() -> math.getDrawable() != null);
        Drawable equation = math.getDrawable();
        // The equation drawable must report a positive intrinsic size, or createBitmap fails.
        Bitmap drawn = Bitmap.createBitmap(equation.getIntrinsicWidth(), equation.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        equation.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
        equation.draw(new Canvas(drawn));
        float brightest = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                // Only pixels with alpha above 200 count, so the transparent background cannot
                // hide dark glyphs; the brightest glyph pixel must exceed 0.5.
                if (Color.alpha(drawn.getPixel(x, y)) > 200) brightest = Math.max(brightest, Color.luminance(drawn.getPixel(x, y)));
            }
        }
        assertTrue(brightest > 0.5f);
    }

    /** The equation sheet's close button shows on the (light) sheet. */
    @Test
    public void theEquationSheetsCloseButtonShowsOnTheSheet() throws Exception {
        BaseCameraActivity camera = photographed("3/4");
        EquationBottomSheet sheet = (EquationBottomSheet) camera.getSupportFragmentManager().findFragmentByTag("EquationBottomSheet");
        View window = sheet.requireDialog().getWindow().getDecorView();
        // Idling lets the dialog window finish laying out before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        PhotocalcButtonTest.assertCloseButtonShows(window, sheet.requireView().findViewById(R.id.closeButton));
    }

    /** Backend error path: the server cannot solve the recognised problem, so the sheet says so and no solution opens. */
    @Test
    public void aProblemTheServerCannotSolveShowsTheSolveError() throws Exception {
        // "8/0" is the problem the backend cannot solve.
        System.setProperty(CameraController.IMAGE_FILE_SETTING, cameraImage("8/0").getPath());
        // Built directly rather than from the main button, so no subscription is needed; the
        // camera permission comes from setUp.
        CameraActivityLight camera = Robolectric.buildActivity(CameraActivityLight.class).setup().visible().get();
        await(() -> camera.binding.previewView.getOutputTransform() != null);

        camera.binding.cameraButton.performClick();
        await(() -> camera.getSupportFragmentManager().findFragmentByTag("EquationBottomSheet") != null);
        EquationBottomSheet sheet = (EquationBottomSheet) camera.getSupportFragmentManager().findFragmentByTag("EquationBottomSheet");
        View solve = sheet.requireView().findViewById(R.id.solveButton);
        await(solve::isEnabled);

        solve.performClick();
        View error = sheet.requireView().findViewById(R.id.error);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(camera.getString(R.string.equation_screen_error_solve),
                ((TextView) sheet.requireView().findViewById(R.id.errorMessage)).getText().toString());
        // No activity was started and the camera stays open, so the user remains on the sheet with
        // the error.
        assertNull(shadowOf(camera).peekNextStartedActivity());
        assertFalse(camera.isFinishing());
    }
}
