package unnamed;

import java.util.Locale;

/**
 * What the user holds in the store, reported as the "user_status" analytics property.
 */
public enum SetupState {
    FREE,
    NO_ADS,
    PREMIUM,
    NO_ADS_PREMIUM,
    CANCELED;

    public String toAnalyticsValue() {
        return name().toLowerCase(Locale.ROOT);
    }
}
