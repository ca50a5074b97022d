/*
 * Binds the views of the equation bottom sheet to typed fields, looked up once in the constructor.
 * One of them is the DisplayMathView that draws recognised equation SVG.
 */
package com.zenrolio.photocalc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.photocalc.R;
import com.zenrolio.photocalc.camera.DisplayMathView;

/** View binding of layout bottom_sheet_equation. */
public final class BottomSheetEquationBinding implements ViewBinding {
    public final View root;
    public final ImageButton closeButton;
    public final Button solveButton;
    public final ButtonRedist moreButton;
    public final DisplayMathView displayMath;
    public final TextView description;
    /**
     * A plain View, so the error area can be any kind of container; its text is shown through
     * errorMessage.
     */
    public final View error;
    public final TextView errorMessage;
    public final ProgressBar progressBar;

    /**
     * A missing id leaves its field null. A view of the wrong type fails with ClassCastException
     * at the assignment.
     */
    private BottomSheetEquationBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.closeButton);
        solveButton = root.findViewById(R.id.solveButton);
        moreButton = root.findViewById(R.id.moreButton);
        displayMath = root.findViewById(R.id.displayMath);
        description = root.findViewById(R.id.description);
        error = root.findViewById(R.id.error);
        errorMessage = root.findViewById(R.id.errorMessage);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The caller inflates the layout; bind only finds the views inside it.
     */
    public static BottomSheetEquationBinding bind(View view) {
        return new BottomSheetEquationBinding(view);
    }
}
