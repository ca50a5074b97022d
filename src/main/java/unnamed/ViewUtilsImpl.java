/*
 * Sets a view's transition visibility. On SDK 28 it writes View's mViewFlags field through
 * reflection, and elsewhere it goes through ApiCompatHelper. Each path turns itself off after its
 * first failure.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public class ViewUtilsImpl extends ViewUtilsCompat {
    public static boolean nativeAvailable = true;

    public void setViewFlags(int flags, View view) {
        if (Build.VERSION.SDK_INT == 28) {
            // The lookup runs only once, because l.b is set even when it fails, so a missing field
            // is never looked up again.
            if (!androidx.transition.l.b) {
                try {
                    androidx.transition.l.a = View.class.getDeclaredField("mViewFlags");
                    androidx.transition.l.a.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
                }
                androidx.transition.l.b = true;
            }
            Field viewFlagsField = androidx.transition.l.a;
            if (viewFlagsField != null) {
                try {
                    // For example, current flags 0x4005 and flags 8 give (0x4005 & ~0xC) | 8 =
                    // 0x4009. Any bits of flags outside 0xC would be ORed in as well.
                    int viewFlags = viewFlagsField.getInt(view);
                    // Replace only the visibility bits of the view flags.
                    androidx.transition.l.a.setInt(view, (viewFlags & ~0xC) | flags);
                } catch (IllegalAccessException e) {
                    // Flags stay unchanged when the field cannot be written.
                }
            }
        } else if (nativeAvailable) {
            try {
                ApiCompatHelper.setTransitionVisibility(flags, view);
            } catch (NoSuchMethodError e) {
                // A missing method turns the native path off for all later calls.
                nativeAvailable = false;
            }
        }
    }
}
