package unnamed

import java.util.Calendar

/**
 * A calendar day; atTime gives the moment of that day at the given time.
 */
class CalendarDate(private val calendar: Calendar) {
    fun atTime(time: TimeOfDay): DateTime = DateTime(calendar.clone() as Calendar).withTime(time)
}
