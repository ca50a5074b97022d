package app.intents4;

import android.content.Intent;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.IntentFilter2;

import java.util.Objects;

/**
 * The start guard's default rule: an intent for the app's own launch activity (same action and
 * component as the launch intent) is always allowed.
 */
public final class IntentPredicate implements IntentFilter2 {
    public final int kind;

    public IntentPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean shouldAllow(Intent intent) {
        BaseApplication app = BaseApplication.getInstance();
        Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launchIntent != null
                && Objects.equals(intent.getAction(), launchIntent.getAction())
                && Objects.equals(intent.getComponent(), launchIntent.getComponent());
    }
}
