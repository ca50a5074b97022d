/*
 * Holds two shared toasts for the entry keys: an entry that is not whole and an entry out of
 * range.
 */
package unnamed;

import com.zenrolio.calculator.droidphone.R;

public final class ToastMessages {
    public static final ToastMessage NOT_WHOLE = new ToastMessage(R.string.entry_not_whole);
    public static final ToastMessage OUT_OF_RANGE = new ToastMessage(R.string.entry_out_of_range);
}
