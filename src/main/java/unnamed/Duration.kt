/*
 * Packs a signed time span into one Long: the upper bits carry the amount and the lowest bit picks
 * nanoseconds or milliseconds. The companion's plus reads both unit bits and adds the amounts in a
 * common unit. It stores the result in nanoseconds while the sum lies in the checked ranges, and
 * in milliseconds otherwise. Comparison, the component getters and toString all decode through the
 * same shift and bit test, and convertTo maps INFINITE and NEG_INFINITE to Long bounds before any
 * conversion.
 */
package unnamed

/**
 * The raw value holds the amount shifted left by one bit; the lowest bit tells
 * whether the amount is in nanoseconds (0) or in milliseconds (1).
 */
@JvmInline
value class Duration(private val rawValue: Long) : Comparable<Duration> {

    override fun compareTo(other: Duration): Int {
        return compareRaw(rawValue, other.rawValue)
    }

    override fun toString(): String {
        // Writes whole, then the fraction padded to fracDigits. With isoZeroes false and fewer
        // than three significant digits, only those digits are kept; otherwise the count is
        // rounded up to a multiple of three. Example: 500_000_000 ns gives 1.5s, and 123_400_000
        // ns has 4 significant digits, so 6 are written, giving 1.123400s.
        fun appendFraction(
            sb: StringBuilder,
            whole: Int,
            fractional: Int,
            fracDigits: Int,
            unitDiscriminator: String,
            isoZeroes: Boolean,
        ) {
            sb.append(whole)
            if (fractional != 0) {
                sb.append('.')
                val fracString = fractional.toString().padStart(fracDigits, '0')
                val nonZeroDigits = fracString.indexOfLast { it != '0' } + 1
                if (!isoZeroes && nonZeroDigits < 3) {
                    sb.appendRange(fracString, 0, nonZeroDigits)
                } else {
                    val thousands = (nonZeroDigits + 2) / 3
                    sb.appendRange(fracString, 0, thousands * 3)
                }
            }
            sb.append(unitDiscriminator)
        }

        if (rawValue == 0L) return "0s"
        if (rawValue == INFINITE.rawValue) return "Infinity"
        if (rawValue == NEG_INFINITE.rawValue) return "-Infinity"

        val isNegative = rawValue < 0
        // Components are read from the absolute value so each is non-negative; the sign is written
        // once, as a leading '-'.
        val absoluteValue = if (isNegative) negate() else this

        val days = convertTo(absoluteValue.rawValue, DurationUnit.DAYS)
        val hours = if (absoluteValue.isInfinite()) 0 else (convertTo(absoluteValue.rawValue, DurationUnit.HOURS) % 24).toInt()
        val minutes = absoluteValue.minutesComponent
        val seconds = absoluteValue.secondsComponent
        val nanoseconds = absoluteValue.nanosecondsComponent

        var components = 0
        return buildString {
            if (isNegative) append('-')
            if (days != 0L) {
                append(days)
                append('d')
                components += 1
            }
            // Hours and minutes are also written as zero when a larger unit is present and a
            // smaller one is non-zero, so no unit is skipped: 1 day and 5 s prints as 1d 0h 0m 5s.
            if (hours != 0 || (days != 0L && (minutes != 0 || seconds != 0 || nanoseconds != 0))) {
                if (components++ > 0) append(' ')
                append(hours)
                append('h')
            }
            if (minutes != 0 || (seconds != 0 || nanoseconds != 0) && (hours != 0 || days != 0L)) {
                if (components++ > 0) append(' ')
                append(minutes)
                append('m')
            }
            if (seconds != 0 || nanoseconds != 0) {
                if (components++ > 0) append(' ')
                // Seconds carry the fraction when any larger component exists; alone, a sub-second
                // amount picks ms, us or ns by size, so 1_500 ns prints as 1.5us.
                when {
                    seconds != 0 || days != 0L || hours != 0 || minutes != 0 -> {
                        appendFraction(this, seconds, nanoseconds, 9, "s", false)
                    }
                    nanoseconds >= 1_000_000 -> appendFraction(this, nanoseconds / 1_000_000, nanoseconds % 1_000_000, 6, "ms", false)
                    nanoseconds >= 1_000 -> appendFraction(this, nanoseconds / 1_000, nanoseconds % 1_000, 3, "us", false)
                    else -> append(nanoseconds).append("ns")
                }
            }
            // A negative value with several parts is wrapped after the sign, giving -(1h 30m).
            if (isNegative && components > 1) {
                insert(1,'(').append(')')
            }
        }
    }

    /**
     * A millisecond amount is returned directly, so raw 3_001 (unit bit 1) yields 1_500;
     * nanosecond amounts and infinities go through convertTo.
     */
    val inWholeMilliseconds: Long
        get() = if ((rawValue.toInt() and 1) == 1 && !isInfinite()) rawValue shr 1 else convertTo(rawValue, DurationUnit.MILLISECONDS)

    val minutesComponent: Int
        get() = if (isInfinite()) 0 else (convertTo(rawValue, DurationUnit.MINUTES) % 60).toInt()

    /**
     * For a millisecond amount the last three digits become nanoseconds: 1_234 ms gives
     * 234_000_000.
     */
    val nanosecondsComponent: Int
        get() = if (isInfinite()) 0 else
            (if ((rawValue.toInt() and 1) == 1) (rawValue shr 1) % 1_000 * 1_000_000L
            else (rawValue shr 1) % 1_000_000_000).toInt()

    val secondsComponent: Int
        get() = if (isInfinite()) 0 else (convertTo(rawValue, DurationUnit.SECONDS) % 60).toInt()

    fun isInfinite(): Boolean = rawValue == INFINITE.rawValue || rawValue == NEG_INFINITE.rawValue

    /**
     * Negates only the amount and keeps the unit bit, so the value stays in its unit.
     */
    fun negate(): Duration {
        return Duration(((-(rawValue shr 1)) shl 1) + (rawValue.toInt() and 1))
    }

    companion object {
        val INFINITE: Duration = durationOfMillis(4_611_686_018_427_387_903L)
        val NEG_INFINITE: Duration = durationOfMillis(-4_611_686_018_427_387_903L)

        // Result of the saturating millisecond sum when infinities of different signs meet
        const val UNDEFINED_VALUE = 9_223_372_036_854_759_646L

        /**
         * Plain Long comparison is used when the signs differ or the units match. Otherwise a
         * millisecond-unit value counts as larger in magnitude than a nanosecond-unit one of the
         * same sign, so it wins for positives and loses for negatives.
         */
        private fun compareRaw(one: Long, another: Long): Int {
            val valueDiff = one xor another
            if (valueDiff < 0 || (valueDiff.toInt() and 1) == 0) {
                return one.compareTo(another)
            }
            val unitDiff = (one.toInt() and 1) - (another.toInt() and 1)
            return if (one < 0L) -unitDiff else unitDiff
        }

        /**
         * Splits otherNanos into whole milliseconds and a remainder, adds the milliseconds with
         * saturation, and rebuilds nanoseconds when the sum lies in range. For example, 2 ms plus
         * 1_500_000 ns becomes 3 ms plus 500_000, stored as 3_500_000 ns. Outside the range the
         * remainder is dropped.
         */
        private fun plusNanos(millis: Long, otherNanos: Long): Duration {
            val otherMillis = otherNanos / 1_000_000L
            val resultMillis = saturatingAddMillis(millis, otherMillis)
            return if (resultMillis in -4_611_686_018_426L until 4_611_686_018_427L)
                durationOfNanos(resultMillis * 1_000_000L + (otherNanos - otherMillis * 1_000_000L))
            else
                durationOfMillis(resultMillis)
        }

        /**
         * Dispatches on the two unit bits. Two nanosecond amounts add directly and fall back to
         * whole milliseconds out of range. Two millisecond amounts add with saturation and throw
         * when opposite infinities meet. Mixed units go to plusNanos with the millisecond amount
         * first.
         */
        fun plus(one: Long, another: Long): Duration {
            val oneUnit = one.toInt() and 1
            val anotherUnit = another.toInt() and 1
            return when {
                oneUnit == anotherUnit -> {
                    if (oneUnit == 0) {
                        val r = (one shr 1) + (another shr 1)
                        if (r in -4_611_686_018_426_999_999L until 4_611_686_018_427_000_000L) durationOfNanos(r) else durationOfMillis(r / 1_000_000L)
                    } else {
                        val diff = saturatingAddMillis(one shr 1, another shr 1)
                        if (diff != UNDEFINED_VALUE) {
                            if (diff == 4_611_686_018_427_387_903L || diff == -4_611_686_018_427_387_903L) durationOfMillis(diff)
                            // Inside the nanosecond range the sum is kept in nanoseconds, as plusNanos does.
                            else if (diff in -4_611_686_018_426L until 4_611_686_018_427L) durationOfNanos(diff * 1_000_000L)
                            else durationOfMillis(diff)
                        } else {
                            throwIllegalArgument("Summing infinite durations of different signs yields an undefined result.")
                        }
                    }
                }
                oneUnit == 1 -> plusNanos(one shr 1, another shr 1)
                else -> plusNanos(another shr 1, one shr 1)
            }
        }

        /**
         * Infinities map to Long.MAX_VALUE and Long.MIN_VALUE whatever the unit; other values
         * convert their stored amount from its own unit to the requested one.
         */
        private fun convertTo(value: Long, unit: DurationUnit): Long {
            return when {
                value == INFINITE.rawValue -> Long.MAX_VALUE
                value == NEG_INFINITE.rawValue -> Long.MIN_VALUE
                else -> {
                    val valueAsLong = value shr 1
                    unit.timeUnit.convert(valueAsLong, if (value.toInt() and 1 == 0) DurationUnit.NANOSECONDS.timeUnit else DurationUnit.MILLISECONDS.timeUnit)
                }
            }
        }
    }
}
