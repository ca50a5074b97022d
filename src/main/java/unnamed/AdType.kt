package unnamed

/** The ad format a revenue record belongs to. */
enum class AdType(val typeName: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    APP_OPEN("app_open"),
    REWARDED("rewarded"),
    NATIVE("native")
}
