package unnamed

/** The ad format a revenue record belongs to. */
enum class AdType {
    BANNER,
    INTERSTITIAL,
    APP_OPEN,
    REWARDED,
    NATIVE
}
