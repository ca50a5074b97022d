package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A point in time in milliseconds, used as the key and date of history entries. Keys compare by
 * time; next() is the key one millisecond later.
 */
public final class Temporal implements Comparable<Temporal> {
    public static final String STORAGE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    public final long millis;

    public Temporal(long millis) {
        this.millis = millis;
    }

    public static SimpleDateFormat storageFormat() {
        SimpleDateFormat format = new SimpleDateFormat(STORAGE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public final long getMillis() {
        return millis;
    }

    @Override
    public final int compareTo(Temporal other) {
        return Long.compare(millis, other.millis);
    }

    public final Temporal copy() {
        return new Temporal(millis);
    }

    public final Temporal next() {
        return new Temporal(millis + 1);
    }

    /**
     * The text stored in the history table's CreateDate column.
     */
    public final String toStorageString() {
        return storageFormat().format(new Date(millis));
    }
}
