package unnamed;

import android.os.Parcel;

public final class ParcelHelper {
    /**
     * Writes the presence flag, then the value as 1 or 0.
     */
    public static void writeIntAndBoolean(Parcel dest, int flag, Boolean value) {
        dest.writeInt(flag);
        dest.writeInt(value ? 1 : 0);
    }
}
