package unnamed;

import android.app.Activity;

/**
 * Opens the app's upgrade offer for a placement, or another app's store page.
 */
public interface UrlOpener {
    void openUpgrade(Activity activity, String placement);

    void openUrl(Activity activity, String packageName);
}
