package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsActivity;
import com.zenrolio.foundation.android.userinteraction.congratulations.CongratulationsConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.R;

import java.util.Arrays;

/**
 * The app's purchase screens as the main screen, settings and Photocalc open them: the subscription
 * offer (also as the promotion of a placement) and the congratulations after a subscription purchase.
 */
public final class PurchaseScreens implements StorageAccessor {

    @Override
    public void launchPromo(Activity activity, String placement) {
        launchSubscription(activity, placement);
    }

    @Override
    public void launchSubscription(Activity activity, String placement) {
        SubscriptionManager.Provider.get().screen.open(activity, placement);
    }

    /** What the subscription unlocks: the main screen turns on memory buttons and pro mode. */
    @Override
    public void launchCongratulations(Activity activity) {
        CongratulationsActivity.Companion.start(activity, new CongratulationsConfig(
                new TextValue.Res(R.string.congratulations_title), new TextValue.Res(R.string.congratulations_description),
                new TextValue.Res(R.string.subscription_continue), R.style.Theme_Congratulations,
                Arrays.asList(activity.getString(R.string.congratulations_feature_memory_buttons),
                        activity.getString(R.string.congratulations_feature_pro_mode)),
                true, false, null, null, null));
    }

    /** No placement of this app opens the offer on its own, so none is shown here. */
    @Override
    public boolean isKeyValid(String name) {
        return false;
    }
}
