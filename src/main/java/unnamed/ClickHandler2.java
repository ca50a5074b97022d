/*
 * Handles a view click in one of two ways, chosen by clickType. A value of 1 flips the checked
 * state of a drawer item's switch. Any other value refreshes a camera screen's source and advances
 * its progress bar by 20. The target is cast to the type each branch needs, so target and
 * clickType must be paired to match or the cast fails.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItemView;
import com.zenrolio.photocalc.camera.BaseCameraActivity;
import com.zenrolio.photocalc.databinding.ActivityCameraBinding;

public final class ClickHandler2 implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int clickType;

    public ClickHandler2(KeyEvent.Callback target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.clickType == 1) {
            SwitchCompat switchCompat = ((DrawerSwitchItemView) this.target).toggle;
            switchCompat.setChecked(!switchCompat.isChecked());
            return;
        }

        BaseCameraActivity baseCameraActivity = (BaseCameraActivity) this.target;
        baseCameraActivity.getSource().refresh();
        ActivityCameraBinding activityCameraBinding = baseCameraActivity.binding;
        if (activityCameraBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = activityCameraBinding.progressBar;
        // Adds 20 to the current progress, so 40 becomes 60.
        progressBar.setProgress(progressBar.getProgress() + 20);
    }
}
