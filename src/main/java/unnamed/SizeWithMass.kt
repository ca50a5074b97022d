/*
 * Pairs a dp size with a mass that defaults to 5 and may never be zero.
 */
package unnamed

data class SizeWithMass(
    val sizeInDp: Int,
    val mass: Float = 5.0f
) {
    init {
        require(mass != 0.0f) { "mass=$mass must be != 0" }
    }

    override fun toString(): String = "Size(sizeInDp=$sizeInDp, mass=$mass)"
}
