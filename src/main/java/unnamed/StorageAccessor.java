package unnamed;

import android.app.Activity;

/**
 * Opens the purchase screens: the subscription offer and the promotion for a placement, and the
 * congratulations after a purchase.
 */
public interface StorageAccessor {
    void launchPromo(Activity activity, String placement);

    void launchSubscription(Activity activity, String placement);

    void launchCongratulations(Activity activity);

    boolean isKeyValid(String name);
}
