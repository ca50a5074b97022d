package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;

/**
 * Choice list of a ListPreference: the picked entry's value goes to dialogListener and the dialog
 * closes. Subclasses set up the list in prepareDialogBuilder before this class's.
 */
public abstract class ListChoiceDialogFragment extends SettingsDialogFragment implements DialogInterface.OnClickListener {
    public CharSequence[] entries;
    public CharSequence[] entryValues;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListPreference preference = (ListPreference) dialogPreference;
        entries = preference.getEntries();
        entryValues = preference.getEntryValues();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        prepareDialogBuilder(builder);
        return builder.create();
    }

    public void prepareDialogBuilder(AlertDialog.Builder builder) {
        // A single-choice list with the preference's value checked; a subclass's adapter stays.
        ListPreference preference = (ListPreference) dialogPreference;
        builder.setSingleChoiceItems(entries, preference.findIndexOfValue(preference.getValue()), this);
        builder.setNegativeButton(android.R.string.cancel, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which >= 0) {
            dialogListener.onValueChosen(dialogPreference, entryValues[which].toString());
            dismiss();
        }
    }
}
