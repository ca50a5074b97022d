package unnamed

/** Hears the app-open ad events by name (AppOpenAdsLoad, AppOpenAdsDisplay ...). */
fun interface AdEventListener {
    fun onAdEvent(event: String)
}
