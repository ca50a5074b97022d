package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
       * Represents a date and time, capable of performing date and time calculations and adjustments.
       * This class implements comparable to allow for easy sorting and comparison of date-time instances.
       *
       * @property calendar The [Calendar] instance used internally to handle date-time operations
       */
      class DateTime(private val calendar: Calendar) : Comparable<DateTime> {
        override operator fun compareTo(other: DateTime): Int {
          // Calendar.compareTo orders by millisecond instant only, so time zones are ignored here.
          return calendar.compareTo(other.calendar)
        }

        fun getTimeInMillis(): Long {
          return calendar.timeInMillis
        }

        fun startOfDay(): CalendarDate {
          // Cloning keeps this instance's calendar unchanged. Midnight is taken in the calendar's
          // own time zone.
          val value = calendar.clone() as Calendar
          value[Calendar.HOUR_OF_DAY] = 0
          value[Calendar.MINUTE] = 0
          value[Calendar.SECOND] = 0
          value[Calendar.MILLISECOND] = 0
          return CalendarDate(value)
        }

        fun withTime(time: TimeOfDay): DateTime {
          // The fields are set on a copy, so this instance is never modified.
          val value = calendar.clone() as Calendar
          value[Calendar.HOUR_OF_DAY] = time.hours
          value[Calendar.MINUTE] = time.minutes
          value[Calendar.SECOND] = time.seconds
          value[Calendar.MILLISECOND] = time.millis
          return DateTime(value)
        }

        override fun equals(other: Any?): Boolean {
          return if (this !== other) {
            if (other is DateTime) {
              // Calendar.equals also compares time zone and calendar settings. Two values at the
              // same instant can therefore compare as 0 and still be unequal.
              calendar.equals(other.calendar)
            } else {
              false
            }
          } else {
            true
          }
        }

        override fun hashCode(): Int {
          return calendar.hashCode()
        }

        override fun toString(): String {
          // The formatter uses the default time zone rather than the calendar's. Locale.ROOT keeps
          // the digits ASCII.
          return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(
              Date(calendar.timeInMillis))
        }

        companion object {
          /**
           * Returns a DateTime instance representing the current system time.
           *
           * @return A [unnamed.DateTime] containing the current date and time
           */
          fun now(): DateTime {
            return DateTime(Calendar.getInstance())
          }

          /**
           * Creates a new DateTime instance from a timestamp in milliseconds.
           *
           * @param timestamp The timestamp in milliseconds since January 1, 1970
           * @return A [unnamed.DateTime] representing the specified timestamp
           */
          fun fromMillis(timestamp: Long): DateTime {
            val c = Calendar.getInstance()
            // Instants before 1970 are given as negative millis.
            c.timeInMillis = timestamp
            return DateTime(c)
          }
        }
      }
