/*
 * Builds and shows a Material alert dialog for missing connectivity. It copies the context's
 * configuration and forces night mode when darkTheme is given, then wraps the context in a themed
 * context carrying that override. From there it inflates the dialog layout, fills the title and
 * description, and gives the dialog a rounded background in the surface colour. Finally it wires
 * the close button to dismiss the dialog with configured feedback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.android.userinteraction.TextValueUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class NoInternetDialogs
{
    public static final void showNoInternetDialog(final Context context, final TextValue.Res title, final TextValue.Res description, final int themeResId, final Boolean darkTheme, final Boolean vibrationEnabled, final Boolean soundEnabled, final DialogInterface.OnDismissListener dismissListener) {
        final Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // A null darkTheme keeps the device's current night mode.
        if (darkTheme != null) {
            // night mode "yes" or "no"
            configuration.uiMode = (darkTheme ? 32 : 16);
        }
        final ThemedContext themedContext = new ThemedContext(context, themeResId);
        // The override is applied before anything is inflated from the themed context, so the
        // layout and theme lookups below see the forced mode.
        themedContext.applyOverrideConfiguration(configuration);
        final View inflate = LayoutInflater.from(themedContext).inflate(R.layout.dialog_no_internet, null);
        final View viewById = inflate.findViewById(R.id.title);
        TextValueUtils.applyTo((TextView)viewById, title);
        final View viewById2 = inflate.findViewById(R.id.description);
        TextValueUtils.applyTo((TextView)viewById2, description);
        // The corner radius comes from a theme attribute resolved in the themed context, so it
        // follows the chosen theme.
        final MaterialShapeDrawable fillColor = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(new AbsoluteCornerSize(ThemeAttributes.resolveThemeDimension(themedContext, R.attr.noInternetDialogCornerSize))));
        fillColor.setFillColor(ThemeAttributes.resolveThemeColorStateList(themedContext, com.google.android.material.R.attr.colorSurface));
        final CloseFeedback feedback = new CloseFeedback();
        // Feedback is configured with the original context, and the nullable vibration and sound
        // flags are passed through unchanged.
        feedback.configure(context, vibrationEnabled, soundEnabled);
        // show() returns the live dialog, which the close-button listener needs, so that listener
        // is attached only after the dialog is shown.
        final AlertDialog show = new MaterialAlertDialogBuilder(themedContext).setView(inflate).setOnDismissListener(dismissListener).setBackground(fillColor).show();
        inflate.findViewById(R.id.close_button).setOnClickListener(new DismissDialogClickListener(feedback, show));
    }
}
