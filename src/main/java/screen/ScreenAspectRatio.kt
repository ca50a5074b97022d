package screen

/** Aspect ratios (long side over short side) that layouts compare the window with. */
object ScreenAspectRatio {
    const val NINETEEN_BY_NINE = 19f / 9f
}
