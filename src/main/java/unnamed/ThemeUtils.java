/*
 * Resolves theme colors from attributes. getColor and getColorStateList read one attribute through
 * a one-element array. getDisabledColor uses the disabled state of a stateful list, or else
 * applies the theme's disabledAlpha to the plain color. checkAppCompatTheme logs an error when the
 * theme lacks AppCompat's windowActionBar attribute. The static arrays and the per-thread
 * TypedValue are reused across calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.R;

public final class ThemeUtils {

  /**
   * Holds one TypedValue per thread, created the first time getDisabledColor needs it.
   */
  public static final ThreadLocal<TypedValue> TYPED_VALUE_TL = new ThreadLocal<>();

  /**
   * A negated attribute id means the state is absent, so this set matches a view that is not
   * enabled.
   */
  public static final int[] STATE_DISABLED = { -android.R.attr.state_enabled };
  public static final int[] STATE_FOCUSED = { android.R.attr.state_focused };
  public static final int[] STATE_PRESSED = { android.R.attr.state_pressed };
  public static final int[] STATE_CHECKED = { android.R.attr.state_checked };
  public static final int[] EMPTY_STATE = {};
  public static final int[] TEMP_STATE = { 0 };

  public static int getDisabledColor(@NonNull Context context, @AttrRes int colorRes) {
    ColorStateList colors = getColorStateList(context, colorRes);
    if (colors != null && colors.isStateful()) {
      // The list's default color is the fallback when it has no entry for the disabled state.
      return colors.getColorForState(STATE_DISABLED, colors.getDefaultColor());
    }
    else {
      TypedValue disabledValue = TYPED_VALUE_TL.get();
      if (disabledValue == null) {
        disabledValue = new TypedValue();
        TYPED_VALUE_TL.set(disabledValue);
      }

      context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, disabledValue, true);
      final float disabledAlpha = disabledValue.getFloat();
      final int baseColor = getColor(context, colorRes);
      // Example: a base alpha of 255 with disabledAlpha 0.5 gives Math.round(127.5) = 128 as the
      // new alpha.
      return ColorHelper.withAlpha(baseColor, Math.round(Color.alpha(baseColor) * disabledAlpha));
    }
  }

  @ColorInt
  public static int getColor(@NonNull Context context, @AttrRes int resId) {
    // TEMP_STATE is a shared static array, overwritten with the requested attribute right before
    // each read.
    TEMP_STATE[0] = resId;
    TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, TEMP_STATE);
    try {
      // When the attribute has no color, the default 0 is returned, which is fully transparent.
      return a.mWrapped.getColor(0, 0);
    } finally {
      // Recycling in finally releases the typed array even when the read throws.
      a.recycle();
    }
  }

  public static ColorStateList getColorStateList(@NonNull Context context, @AttrRes int resId) {
    TEMP_STATE[0] = resId;
    TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, TEMP_STATE);
    try {
      // getDisabledColor checks this result for null before using it.
      return a.getColorStateList(0);
    } finally {
      a.recycle();
    }
  }


  public static void checkAppCompatTheme(Context context, View view) {
    TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);

    try {
      // Only logs; no exception is thrown and the view is not rejected.
      if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
        Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be"
            + " used with a Theme.AppCompat theme (or descendant).");
      }
    } finally {
      a.recycle();
    }
  }
}
