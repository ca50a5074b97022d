package unnamed

/**
 * A named parameter of an analytics event.
 */
data class Property<T>(val name: String, val value: T)
