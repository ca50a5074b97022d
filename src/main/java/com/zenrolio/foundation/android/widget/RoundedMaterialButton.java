package com.zenrolio.foundation.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Material button with fully rounded ends at any size.
 */
public final class RoundedMaterialButton extends MaterialButton {

    /**
     * @param context Use this context to build the layout
     * @param attrs The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     *                     resource that supplies default values for the view. Can be 0 to not
     *                     look for defaults.
     * @param mask Flag 2 replaces {@code attrs} with its default, flag 4 replaces {@code defStyleAttr}
     * @param marker Unused, only tells this constructor apart
     */
    public RoundedMaterialButton(Context context, AttributeSet attrs, int defStyleAttr,
            int mask, DefaultConstructorMarker marker) {
        // A missing style falls back to materialButtonStyle rather than 0. This keeps Material
        // theming for buttons created from code.
        this(context, ((mask & 2) != 0 ? (AttributeSet)null : attrs),
                ((mask & 4) != 0 ? R.attr.materialButtonStyle : defStyleAttr));
    }

    public RoundedMaterialButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public RoundedMaterialButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RoundedMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkParameterIsNotNull(context, "context");
        // The corner size is 0.5 of the shape bounds, so a 48px tall button gets 24px round ends.
        // Because the size is relative, it follows resizes. This runs after super, so it overrides
        // any shape appearance set in XML or the style.
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel.Builder()
                .setAllCornerSizes(new RelativeCornerSize(0.5f))
                .setAllCorners(new RoundedCornerTreatment())
                .build();
        setShapeAppearanceModel(shapeAppearanceModel);
    }
}
