/*
 * Reads values from a context's theme. Each resolver asks the theme for an attribute with
 * references followed and converts the TypedValue into an int, a single colour, a dimension, a
 * resource id or a font. findActivity walks wrapped contexts to their Activity. An attribute the
 * theme lacks leaves the TypedValue at its defaults, so the int and resource id come back as 0.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class ThemeAttributes {
   /**
    * Walks the ContextWrapper chain up to the first Activity. It stops at an Application or at a
    * context that is not a wrapper. When none is found it throws IllegalStateException.
    */
   public static final Activity findActivity(Context context) {
      Context current = context;
      Activity activity = null;

      while(!(current instanceof Application)) {
         if (current instanceof Activity) {
            activity = (Activity)current;
            break;
         }

         if (current instanceof ContextWrapper) {
            Context base = ((ContextWrapper)current).getBaseContext();
            current = base;
            // Stops when a wrapper's base is the starting context itself, which would otherwise
            // cycle forever.
            if (base != context) {
               continue;
            }
         }

         // Also reached for a non-wrapper context or a null base, and both end in the exception
         // below.
         activity = null;
         break;
      }

      if (activity != null) {
         return activity;
      } else {
         throw new IllegalStateException("Could not find an Activity in the given context: " + context);
      }
   }

   public static int resolveThemeInt(Context context, int attr) {
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(attr, value, true);
      return value.data;
   }

   public static ColorStateList resolveThemeColorStateList(Context context, int attr) {
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(attr, value, true);
      // Treats the resolved data as one colour for every state.
      ColorStateList colors = ColorStateList.valueOf(value.data);
      return colors;
   }

   public static float resolveThemeDimension(ContextWrapper wrapper, int attr) {
      TypedValue value = new TypedValue();
      wrapper.getTheme().resolveAttribute(attr, value, true);
      // Converts the dimension value to pixels using the display metrics.
      return value.getDimension(wrapper.getResources().getDisplayMetrics());
   }

   public static Typeface resolveThemeFont(Context context, int attr) {
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(attr, value, true);
      int resourceId = value.resourceId;
      Typeface typeface;
      // A zero resource id, as for a missing attribute, yields a null typeface.
      if (resourceId != 0) {
         typeface = ResourcesCompat.getFont(context, resourceId);
      } else {
         typeface = null;
      }

      return typeface;
   }

   public static final void resolveAttribute(Context context, int attr, TypedValue value) {
      context.getTheme().resolveAttribute(attr, value, true);
   }

   public static int resolveThemeResourceId(Context context, int attr) {
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(attr, value, true);
      return value.resourceId;
   }

   public static final Typeface resolveDefaultFont(Context context) {
      TypedValue value = new TypedValue();
      int attr = android.R.attr.fontFamily;
      context.getTheme().resolveAttribute(attr, value, true);
      // Type 0 is TypedValue.TYPE_NULL, meaning the theme sets no fontFamily, so the platform
      // default is used.
      if (value.type == 0) {
         return Typeface.DEFAULT;
      } else {
         int resourceId = value.resourceId;
         Typeface typeface;
         if (resourceId != 0) {
            Typeface loaded = ResourcesCompat.getFont(context, resourceId);
            typeface = loaded;
            // A font resource that fails to load is an error.
            if (loaded == null) {
               throw new IllegalStateException("Required value was null.");
            }
         } else {
            // Without a font resource the attribute holds a family name, which is created with
            // style 0, that is Typeface.NORMAL.
            typeface = Typeface.create(value.string.toString(), 0);
         }

         return typeface;
      }
   }
}
