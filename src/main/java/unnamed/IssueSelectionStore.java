/*
 * Reads whether an issue was selected from the app's default shared preferences, through a
 * preference delegate keyed by the single property in PROPERTIES.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolio.foundation.android.BaseApplication;

public final class IssueSelectionStore implements IssueSelectionSource {
    public static final PropertyReference<Object>[] PROPERTIES = new PropertyReference[]{new PropertyHolder(IssueSelectionStore.class, "issueWasSelected", "getIssueWasSelected()Z", 0)};
    public final PreferenceDelegate preferenceDelegate;

    public IssueSelectionStore() {
        Context context = BaseApplication.getInstance();
        // The file name is the package name plus _preferences, opened in mode 0, private to the
        // app.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        IssueSelectedPreference preference = new IssueSelectedPreference();
        this.preferenceDelegate = new PreferenceDelegate(preference, preferences);
    }

    @Override
    public final boolean getIssueWasSelected() {
        // The delegate is looked up by this property reference, so PROPERTIES[0] must stay the
        // issueWasSelected entry.
        PropertyReference<Object> property = PROPERTIES[0];
        return (Boolean) this.preferenceDelegate.getValue(this, property);
    }
}
