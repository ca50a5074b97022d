package unnamed

/**
 * How app-open ads run: timeoutSeconds is the least time between two shows, delaySeconds the wait
 * after the app comes to the foreground before the ad shows. createAdUnit makes the network unit.
 */
abstract class AppOpenAdConfiguration(
    val timeoutSeconds: Int,
    val delaySeconds: Int
) {
    abstract fun createAdUnit(): FullScreenAd
}
