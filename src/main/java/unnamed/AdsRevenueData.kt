package unnamed

/**
 * One paid impression as the ad SDK reported it; the network-specific factories (fromResponse)
 * are extensions on the companion.
 */
data class AdsRevenueData(
    val valueMicros: Long,
    val currencyCode: String,
    val adUnitId: String?,
    val adType: AdType,
    val placement: String?,
    val adSource: String?
) {
    companion object
}
