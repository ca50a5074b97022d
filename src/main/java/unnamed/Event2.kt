/*
 * A named event with an ordered list of properties. Equality, hashing and text depend only on the
 * name and that list, and they are final so subclasses cannot change them.
 */
package unnamed

open class Event2(
    val name: String,
    val parameters: List<Property<*>> = emptyList()
) {
    /**
     * The vararg form wraps the arguments as a list, so Event2("a", p) equals Event2("a",
     * listOf(p)).
     */
    constructor(name: String, vararg parameters: Property<*>) : this(name, parameters.asList())

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Event2) {
            return false
        }

        if (name != other.name) {
            return false
        }

        if (parameters != other.parameters) {
            return false
        }

        return true
    }

    final override fun hashCode(): Int {
        var hash = name.hashCode()
        hash = hash * 31 + parameters.hashCode()
        return hash
    }

    final override fun toString(): String {
        // With no parameters the text is just "Event: name"; otherwise each property shows as
        // (name=..., value=...) inside brackets.
        val parametersText = if (parameters.isEmpty()) {
            ""
        } else {
            " " + parameters.joinToString(
                separator = ", ",
                prefix = "[",
                postfix = "]",
                transform = { (name, value) -> "(name=$name, value=$value)" }
            )
        }

        return "Event: $name$parametersText"
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
