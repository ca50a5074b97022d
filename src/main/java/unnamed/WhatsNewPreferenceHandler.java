/*
 * Debug-menu click listener whose run opens the education screen with the string whatsNewScreen.
 * It also carries static helpers: two lookups mapping codes 1 to 5 to a separator character and
 * its name, a five-string concatenation, and throwers for argument and runtime errors.
 */
package unnamed;

import android.content.Context;

import com.zenrolio.photocalc.education.PhotocalcEducationActivity;

public final class WhatsNewPreferenceHandler implements com.zenrolio.foundation.android.debug.DebugMenu.ClickListener
{
    public static char separatorChar(int type)
    {
        // Codes map as 1 none (NUL char), 2 comma, 3 no-break space, 4 point, 5 apostrophe,
        // matching separatorName; any other code throws NullPointerException via throw null.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            throw null;
                        }
                        return '\'';
                    }
                    return '.';
                }
                return '\u00a0';
            }
            return ',';
        }
        return '\0';
    }

    public static StringBuilder concatAll(String s, String s1, String s2, String s3, String s4)
    {
        return new StringBuilder(s).append(s1).append(s2).append(s3).append(s4);
    }

    public static void throwIllegalArgument(Object message)
    {
        // A null message throws NullPointerException from toString instead.
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwFormattedIllegalArgument(String prefix, Object first, Object second)
    {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwRuntime(Throwable e)
    {
        throw new RuntimeException(e);
    }

    public static String separatorName(int type)
    {
        // Must stay in step with separatorChar: for example, code 3 gives SPACE here and U+00A0
        // there.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            throw null;
                        }
                        return "APOSTROPHE";
                    }
                    return "POINT";
                }
                return "SPACE";
            }
            return "COMMA";
        }
        return "NONE";
    }

    @Override
    public void run(Context context)
    {
        PhotocalcEducationActivity.Companion.getClass();
        PhotocalcEducationActivity.Companion.start(context, "whatsNewScreen");
    }
}
