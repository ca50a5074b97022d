/*
 * When the error dialog is shown, gives its positive and negative buttons, title and message the
 * sans-serif typeface and fixed text sizes.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import com.zenrolio.calculator.droidphone.R;

public final class DialogTypefaceListener implements DialogInterface.OnShowListener {
    public final ErrorDialogPresenter dialog;

    public DialogTypefaceListener(ErrorDialogPresenter errorDialogPresenter) {
        this.dialog = errorDialogPresenter;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Typeface typeface = Typeface.SANS_SERIF;
        ErrorDialogPresenter presenter = this.dialog;
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; lookups happen in
        // onShow because an AlertDialog creates these views only once it is shown.
        TextView button = presenter.dialog.getButton(-1);
        TextView button2 = presenter.dialog.getButton(-2);
        TextView textView = (TextView) presenter.dialog.findViewById(R.id.alertTitle);
        TextView textView2 = (TextView) presenter.dialog.findViewById(android.R.id.message);
        button.setTypeface(typeface);
        button2.setTypeface(typeface);
        textView.setTypeface(typeface);
        textView2.setTypeface(typeface);
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the sizes follow the user's font scale: 14sp
        // buttons, 22sp title and 18sp message.
        button.setTextSize(1, 14.0f);
        button2.setTextSize(1, 14.0f);
        textView.setTextSize(1, 22.0f);
        textView2.setTextSize(1, 18.0f);
    }
}
