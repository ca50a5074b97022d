package unnamed

/**
 * Downstream receives sales events in upstream order; nothing else.
 */
internal class BlackFridaySalesCollector(private val downstream: ValueSink) :
    ValueSink {

    // Passes on only sales events and drops every other value
    override suspend fun emit(value: Any?) {
        if (value is BlackFridaySalesEvent) {
            downstream.emit(value)
        }
    }
}
