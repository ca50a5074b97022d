/*
 * Builds an AlertDialog around the preference's own dialog layout, with the field filled from the
 * preference's current text. Both buttons report to onClick, but only OK passes the typed text on.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;

/**
 * Text input of an EditTextPreference (the tax rate), in the preference's dialog layout; OK hands
 * the text to dialogListener.
 */
public final class EditTextDialogFragment extends SettingsDialogFragment implements DialogInterface.OnClickListener {
    public String placement;
    public EditText editText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        placement = requireArguments().getString("placement");
        // The cast fails unless dialogPreference is an EditTextPreference.
        EditTextPreference preference = (EditTextPreference) dialogPreference;
        View content = LayoutInflater.from(context).inflate(preference.getDialogLayoutResource(), null);
        // The inflated layout must contain a view with id android.R.id.edit.
        editText = content.findViewById(android.R.id.edit);
        editText.setText(preference.getText());
        // Puts the cursor after the existing text, for example at index 3 after "8.5".
        editText.setSelection(editText.getText().length());
        return new AlertDialog.Builder(context)
                .setTitle(preference.getDialogTitle())
                .setView(content)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel also lands here and only dismisses, reporting nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialogListener.onValueChosen(dialogPreference, editText.getText().toString());
        }
    }
}
