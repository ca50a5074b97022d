package unnamed;

import android.content.Context;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * The app-wide services for code that is not given them: the application context, the analytics
 * and the preferences. The application sets a new one each time it configures its services.
 */
public class ServiceLocator {
    public static ServiceLocator instance;

    public final PreferenceStore2 preferences;

    public ServiceLocator(PreferenceStore2 preferences) {
        this.preferences = preferences;
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    public final Context getContext() {
        return BaseApplication.getInstance();
    }

    public final Analytics getAnalytics() {
        return Analytics.getInstance();
    }
}
