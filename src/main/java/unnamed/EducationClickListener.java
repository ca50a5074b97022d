package unnamed;

import android.view.View;

import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

public final class EducationClickListener implements View.OnClickListener {
    public final PhotocalcEducationActivity activity;
    public final AppHooks source;

    public EducationClickListener(PhotocalcEducationActivity select, AppHooks aClipboard) {
        this.activity = select;
        this.source = aClipboard;
    }

    @Override
    public final void onClick(View view) {
        // The tap feedback is given and the close event logged before finishing; which view was
        // tapped is ignored.
        this.activity.settingsViewModel.getValue().trackAction();
        this.source.registerService(AnalyticsEvents.educationScreenClose);
        this.activity.finish();
    }
}
