package unnamed

/**
 * What the app-open set-up (AppStartupRunnable kind 1) takes: who hears the app-open ad events and
 * where the AdMob app-open unit id comes from (the remote key appopen_id replaces it once fetched).
 */
class AppOpenAdSetup(
    @JvmField val eventListener: AdEventListener?,
    @JvmField val adUnitProvider: AdUnitProvider
) {
    fun interface AdUnitProvider {
        fun getAdUnitId(): String
    }
}
