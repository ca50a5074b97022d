package unnamed;

import android.view.View;

import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

public final class EducationClickListener implements View.OnClickListener {
    public final PhotocalcEducationActivity activity;
    public final AppHooks hooks;

    public EducationClickListener(PhotocalcEducationActivity activity, AppHooks hooks) {
        this.activity = activity;
        this.hooks = hooks;
    }

    @Override
    public final void onClick(View view) {
        // The tap feedback is given and the close event logged before finishing; which view was
        // tapped is ignored.
        this.activity.settingsViewModel.getValue().trackAction();
        this.hooks.registerService(AnalyticsEvents.educationScreenClose);
        this.activity.finish();
    }
}
