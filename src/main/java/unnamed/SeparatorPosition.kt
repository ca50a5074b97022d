package unnamed

/** The edge of the banner strip that carries the separator line. */
enum class SeparatorPosition {
    TOP,
    BOTTOM
}
