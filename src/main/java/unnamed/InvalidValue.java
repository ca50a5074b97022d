/*
 * Marker value whose constructor ignores its argument and whose toString gives the runtime class
 * followed by fixed text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class InvalidValue {

    public InvalidValue(char[] chars) {}

    @Override
    @NonNull
    public final String toString() {
        return getClass() + " (INVALID, -1-9223372036854775807)";
    }
}
