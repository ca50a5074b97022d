/*
 * Handles confirmation of the debug blacklist dialog by adding the typed device text to the shared
 * device set. It then saves the whole set under one preference key and shows a toast saying a
 * restart is needed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.zenrolio.foundation.android.BaseApplication;

import java.util.Set;

public final class DebugBlacklistClickListener implements DialogInterface.OnClickListener {
	public final EditText devicesInput;

	public DebugBlacklistClickListener(EditText editText) {
		devicesInput = editText;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// The dialog is dismissed first, so it closes even if saving the set later throws.
		dialogInterface.dismiss();
		Set<String> list = DebugBlacklist.devices;
		// The text is added exactly as typed. Text already in the set leaves it unchanged.
		list.add(devicesInput.getText().toString());
		DebugBlacklist.preferences.putStringSet("debug_blacklist_devices_list", list);
		BaseApplication app = BaseApplication.getInstance();
		// Posting to the main looper runs the toast on the UI thread, whatever thread onClick runs
		// on.
		new Handler(Looper.getMainLooper()).post(new ToastTask(app, "Restart required!", 0));
	}
}
