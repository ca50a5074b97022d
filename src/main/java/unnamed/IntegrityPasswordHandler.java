package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.zenrolio.foundation.android.debug.DebugMenu;

/**
 * Debug-menu entry that asks for the integrity verdict password and keeps what is typed in the
 * preference PREFERENCE; the backend decides whether it is right. kind tells the entry apart.
 */
public final class IntegrityPasswordHandler implements DebugMenu.ClickListener {
    public static final String PREFERENCE = "integrity_verdict_password";

    public final int kind;

    public IntegrityPasswordHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run(Context context) {
        final PreferenceStore3 preferences = new PreferenceStore3();
        final EditText input = new EditText(context);
        input.setText(preferences.getString(PREFERENCE));
        new AlertDialog.Builder(context)
                .setTitle("Integrity Verdict circumvention password")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> preferences.putString(PREFERENCE, input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
