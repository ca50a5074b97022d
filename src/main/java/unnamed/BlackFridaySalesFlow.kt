/*
 * Hands the upstream a BlackFridaySalesCollector around the caller's sink, so only sales events
 * reach it.
 */
package unnamed

internal class BlackFridaySalesFlow(private val upstream: ea1<Any>) :
    ea1<Any> {

    override suspend fun a(collector: ValueSink) {
        upstream.a(BlackFridaySalesCollector(collector))
    }
}
