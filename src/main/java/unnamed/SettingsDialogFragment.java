package unnamed;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.preference.DialogPreference;

/**
 * A settings dialog for one preference; the chosen value goes through dialogListener.
 */
public abstract class SettingsDialogFragment extends AppCompatDialogFragment {
    public DialogPreference dialogPreference;
    public SettingsDialogListener dialogListener;
}
