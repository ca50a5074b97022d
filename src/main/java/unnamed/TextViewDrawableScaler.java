/*
 * Rescales the start-side icon that a TextView's layout attributes declare. It uses a float read
 * from the drawer_icons_scale_coefficient dimension resource. Nothing happens when there are no
 * attributes or when the coefficient is exactly 1.0. Otherwise the first drawable found is given
 * bounds of its intrinsic size times the coefficient and set as the left compound drawable. For
 * example, a 24 by 24 icon with a coefficient of 0.75 gets bounds of 18 by 18.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.zenrolio.foundation.android.R;

public final class TextViewDrawableScaler {
    public static final void applyDrawableScale(TextView textView, AttributeSet attrs) {
        // Acts as a null check on the text view; a null attribute set, by contrast, just returns.
        textView.getClass();
        if (attrs == null) {
            return;
        }

        Context context = textView.getContext();
        context.getClass();
        int drawer_icons_scale_coefficient = R.dimen.drawer_icons_scale_coefficient;
        Resources resources = context.getResources();
        resources.getClass();
        float scale = ResourcesCompat.getFloat(resources, drawer_icons_scale_coefficient);
        // An exact 1.0 would leave sizes unchanged, so the attribute lookups are skipped entirely.
        if (scale == 1.0f) {
            return;
        }

        // the first icon found among the left/start attributes is rescaled
        int attributeResourceValue = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawableLeft", 0);
        Drawable drawable = attributeResourceValue != 0 ? AppCompatResources.getDrawable(context, attributeResourceValue) : null;
        if (drawable == null) {
            int attributeResourceValue2 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawableStart", 0);
            drawable = attributeResourceValue2 != 0 ? AppCompatResources.getDrawable(context, attributeResourceValue2) : null;
            if (drawable == null) {
                int attributeResourceValue3 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "drawableLeftCompat", 0);
                drawable = attributeResourceValue3 != 0 ? AppCompatResources.getDrawable(context, attributeResourceValue3) : null;
                if (drawable == null) {
                    int attributeResourceValue4 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "drawableStartCompat", 0);
                    drawable = attributeResourceValue4 != 0 ? AppCompatResources.getDrawable(context, attributeResourceValue4) : null;
                }
            }
        }

        if (drawable != null) {
            // The casts truncate: 25 times 0.75 is 18.75, which becomes 18.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
            // setCompoundDrawables replaces all four sides, so any top, right or bottom compound
            // drawables are cleared.
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
