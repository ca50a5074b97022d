/*
 * Keeps the captured frame on the camera activity, then opens a new equation bottom sheet, passing
 * in its arguments the activity's dark-theme flag and whether the premium version is active.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenrolio.photocalc.camera.BaseCameraActivity;
import com.zenrolio.photocalc.camera.EquationBottomSheet;

/** Run on the camera's container once a photo is captured: stores the frame and shows the equation sheet. */
public final class ShowEquationSheet implements Runnable {
    public final BaseCameraActivity activity;
    public final Bitmap snapshot;

    public ShowEquationSheet(BaseCameraActivity activity, Bitmap snapshot) {
        this.activity = activity;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        activity.frame = snapshot;
        boolean isDarkTheme = activity.isDarkTheme();
        Object value = activity.getLazyDelegate().getValue();
        // The lazy delegate's value must be a DiscountService; any other type throws
        // ClassCastException here, after the frame is stored but before a sheet is made.
        boolean isPro = ((DiscountService) value).isPremiumVersion();
        EquationBottomSheet bottomSheet = new EquationBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra.dark_theme", isDarkTheme);
        bundle.putBoolean("extra.is_pro", isPro);
        bottomSheet.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The tag lets findFragmentByTag find the sheet in the activity's fragment manager.
        bottomSheet.show(fragmentManager, "EquationBottomSheet");
    }
}
