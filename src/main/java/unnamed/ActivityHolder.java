package unnamed;

import android.app.Activity;

/**
 * Gives a fragment or view the activity it works for.
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
