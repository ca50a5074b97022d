/*
 * Represents a time of day as hours, minutes, seconds and milliseconds, ordered field by field
 * from hours down. The constructor does not check ranges. The companion shares one ZERO and one
 * MAX instance, while at20Hours builds a new object on every read. The text form is HH:mm, with
 * :ss added when seconds or millis are nonzero and .SSS added when millis are.
 */
package unnamed

public class TimeOfDay(
    public val hours: Int,
    public val minutes: Int,
    public val seconds: Int,
    public val millis: Int
) : Comparable<TimeOfDay> {

    public companion object {
        private val ZERO: TimeOfDay = TimeOfDay(0, 0, 0, 0)
        private val MAX: TimeOfDay = TimeOfDay(23, 59, 59, 999)

        public fun getZero(): TimeOfDay {
            return ZERO
        }

        public val at20Hours: TimeOfDay
            get() = TimeOfDay(20, 0, 0, 0)

        public val max: TimeOfDay
            get() = MAX
    }

    public override fun compareTo(other: TimeOfDay): Int {
        // A field only decides the result when every field before it ties. For example, 10:30
        // against 10:45 stops at minutes and returns a negative value.
        return hours.compareTo(other.hours).takeIf { it != 0 } ?: minutes.compareTo(other.minutes).takeIf { it != 0 }
            ?: seconds.compareTo(other.seconds).takeIf { it != 0 } ?: millis.compareTo(other.millis)
    }

    public override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TimeOfDay -> false
            hours != other.hours -> false
            minutes != other.minutes -> false
            seconds != other.seconds -> false
            millis != other.millis -> false
            else -> true
        }
    }

    /**
     * Matches equals. For example, 1:02:00.000 hashes to ((1*31+2)*31+0)*31+0 = 31713.
     */
    public override fun hashCode(): Int {
        var result = hours
        result = 31 * result + minutes
        result = 31 * result + seconds
        result = 31 * result + millis
        return result
    }

    /**
     * For example, 9:05:00.000 prints 09:05, 9:05:30.000 prints 09:05:30, and 9:05:00.007 prints
     * 09:05:00.007, because nonzero millis force the seconds to print.
     */
    public override fun toString(): String {
        return buildString {
            append(hours.toString().padStart(2, '0'))
            append(':')
            append(minutes.toString().padStart(2, '0'))
            val millis = millis
            val seconds = seconds
            if (seconds > 0 || millis > 0) {
                append(':')
                append(seconds.toString().padStart(2, '0'))
                if (millis > 0) {
                    append('.')
                    append(millis.toString().padStart(3, '0'))
                }
            }
        }
    }
}
