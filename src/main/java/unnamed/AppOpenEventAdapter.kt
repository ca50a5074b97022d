package unnamed

/** Sends each app-open event to analytics and to the app's listener. */
class AppOpenEventAdapter(private val listener: AdEventListener) {
    fun onEvent(event: String, vararg parameters: Property<*>) {
        Analytics.sendEvent(Event2(event, *parameters))
        listener.onAdEvent(event)
    }
}
