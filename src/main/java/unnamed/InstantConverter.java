package unnamed;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

/**
 * Utility class for converting [Instant] instances to [OffsetDateTime] instances.
 */
public final class InstantConverter {

    /**
     * Converts a given [Instant] to an [OffsetDateTime] at the UTC offset.
     *
     * @param instant The [Instant] to convert.
     * @return The converted [OffsetDateTime].
     */
    public static OffsetDateTime toOffsetDateTime(Instant instant) {
        // The result always has offset zero. The instant is unchanged, so converting back gives
        // the same instant.
        return instant.atOffset(ZoneOffset.UTC);
    }
}
