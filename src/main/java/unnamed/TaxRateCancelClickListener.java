/*
 * Handles the cancel button of the tax rate dialog. It logs a "SettingsTaxRateCancel" analytics
 * event with the fragment's placement, forwards the click to the fragment as a negative-button
 * press, and then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class TaxRateCancelClickListener implements DialogInterface.OnClickListener {
	public final EditTextDialogFragment dialog;

	public TaxRateCancelClickListener(EditTextDialogFragment fragment) {
		dialog = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		AppHooks kit = AppServices.getInstance().getAppHooks();
		EditTextDialogFragment fragment = dialog;
		String placement = fragment.placement;
		AnalyticsEvent event = AnalyticsEvents.historyClear;
		KeyValue[] params = {new KeyValue<>("placement", placement)};
		kit.registerService(new AnalyticsEvent("SettingsTaxRateCancel", params));
		// -2 is DialogInterface.BUTTON_NEGATIVE, so the fragment handles this as a negative button
		// click.
		fragment.onClick(dialogInterface, -2);
		// Cancel runs after the fragment has handled the click.
		dialogInterface.cancel();
	}
}
