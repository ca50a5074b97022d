package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;

/**
 * Text input of an EditTextPreference (the tax rate), in the preference's dialog layout.
 */
public final class EditTextDialogFragment extends SettingsDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        EditTextPreference preference = (EditTextPreference) dialogPreference;
        View content = LayoutInflater.from(context).inflate(preference.getDialogLayoutResource(), null);
        EditText edit = content.findViewById(android.R.id.edit);
        edit.setText(preference.getText());
        edit.setSelection(edit.getText().length());
        return new AlertDialog.Builder(context)
                .setTitle(preference.getDialogTitle())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialogListener.onValueChosen(preference, edit.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
