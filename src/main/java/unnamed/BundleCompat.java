/*
 * Reads typed values from a Bundle. On API 34 and above, getParcelable goes through the nested
 * Api34 holder, which uses the class-checked Bundle overloads; below that, it reads the value
 * untyped and checks its type itself.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleCompat

{

        public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34.getParcelable(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        // A missing key gives null, which fails isInstance, and a value of another class fails it
        // too, so both return null instead of throwing ClassCastException.
        if (clazz.isInstance(parcelable)) {
            return (T) parcelable;
        }
        return null;
    }


    public static final class Api34
{
    public static <T> T getParcelable(Bundle bundle, String s, Class<T> clazz) {
        return bundle.getParcelable(s, clazz);
    }

    public static <T> ArrayList<T> getParcelableArrayList(final Bundle bundle, final String s, final Class<? extends T> clazz) {
        return bundle.getParcelableArrayList(s, clazz);
    }

    public static Serializable getSelectedTheme(final Bundle bundle) {
        // The theme is stored under KEY_SELECTED_THEME and read as ThemesActivity.Theme.
        return bundle.getSerializable("KEY_SELECTED_THEME", ThemesActivity.Theme.class);
    }
}

}
