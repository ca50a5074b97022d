/*
 * Zero-argument function whose behaviour is fixed by the constructor that built it. The
 * no-argument constructor sets mode 0, which cancels the shared animator, removes its update
 * listeners and returns Unit. The activity constructor sets mode 1, which resolves and returns a
 * SettingsViewModel.
 */
package unnamed;

import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

public final class DualModeSupplier implements Function0 {

    public final int mode;

    public DualModeSupplier() {
        this.mode = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SharedAnimator.animator.cancel();
                SharedAnimator.animator.removeAllUpdateListeners();
                return Unit.INSTANCE;
            default:
                return (SettingsViewModel) PhotocalcEducationActivity.resolveViewModel(SettingsViewModel.class);
        }
    }

    public DualModeSupplier(PhotocalcEducationActivity activity) {
        this.mode = 1;
    }

}
