/*
 * Coroutine context element carrying a name under its companion Key, so a context holds at most
 * one; two elements are equal exactly when names match.
 */
package unnamed

class CoroutineNameElement(private val name: String) :
    AbstractCoroutineContextElement(Key) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineNameElement) return false

        val otherElement = other
        if (this.name != otherElement.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes only the name, matching equals.
        return this.name.hashCode()
    }

    override fun toString(): String {
        return "CoroutineName(" + this.name + ')'
    }

    companion object Key : CoroutineContext.Key<CoroutineNameElement>
}
