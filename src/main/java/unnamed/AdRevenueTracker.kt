/*
 * Turns one reported paid impression into an AdRevenue analytics event.
 */
package unnamed

/** Sends each paid impression to analytics as an AdRevenue event. */
object AdRevenueTracker {
    @JvmStatic
    fun trackRevenue(data: AdsRevenueData) {
        // Micros become whole currency units, so 1,500,000 gives 1.5; a missing unit id, placement
        // or source is sent as an empty string.
        Analytics.sendEvent(
            Event2(
                "AdRevenue",
                Property("value", data.valueMicros / 1_000_000.0),
                Property("currency", data.currencyCode),
                Property("adUnitId", data.adUnitId.orEmpty()),
                Property("adType", data.adType.name),
                Property("placement", data.placement.orEmpty()),
                Property("adSource", data.adSource.orEmpty())
            )
        )
    }
}
