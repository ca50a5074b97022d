package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.preference.DialogPreference;

/**
 * A settings dialog for one preference; the chosen value goes through dialogListener.
 */
public abstract class SettingsDialogFragment extends AppCompatDialogFragment {
    public DialogPreference dialogPreference;
    public SettingsDialogListener dialogListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated (a rotation): the preference, by its "key" argument, and the listener come from
        // the settings fragment.
        if (dialogPreference == null) {
            SettingsActivity.SettingsPreferenceFragment settings = (SettingsActivity.SettingsPreferenceFragment) getTargetFragment();
            dialogPreference = settings.findPreference(requireArguments().getString("key"));
            dialogListener = settings.dialogListener;
        }
    }
}
