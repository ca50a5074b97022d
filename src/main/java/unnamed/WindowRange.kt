package unnamed

/**
 * The time window of a sales period; both ends are inclusive.
 */
sealed class WindowRange {
    abstract val startDate: DateTime
    abstract val endDate: DateTime

    class DateRange(override val startDate: DateTime, override val endDate: DateTime) : WindowRange()
}
