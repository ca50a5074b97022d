package unnamed;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;

/**
 * Holds one static helper; the context set here stays on the format for later calls.
 */
public final class DateFormatUtils {
    /**
     * Sets the value of {@link DisplayContext#CAPITALIZATION_FOR_STANDALONE} to inform the
     * formatter to capitalize standalone date format result such as month and day of week
     * fields.
     *
     * @param format the date format to configure
     */
    public static void setStandaloneCapitalization(DateFormat format) {
        format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }
}
