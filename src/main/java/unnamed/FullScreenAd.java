/*
 * Contract for a full-screen ad that loads from a request and shows in an Activity, reporting to a
 * callback.
 */
package unnamed;

import android.app.Activity;

public interface FullScreenAd {
    void loadAd(AdLoadRequest request);

    void show(Activity activity, AdCallback callback);
}
