package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Supplies banner views, their height for a given width, and a refresh interval in seconds.
 */
public interface BannerAdProvider {

    int getAdHeight(Context activity, int adWidth);

    BannerAdView createBannerAdView(Activity activity, Context context, int adWidthDp);

    long getAdRefreshIntervalSeconds();

    String getId();
}
