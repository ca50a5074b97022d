package unnamed

class FlaggedIntSlots {
    val values = IntArray(10)
    var mask = 0
        private set

    val seventhOrDefault: Int
        get() =
            // Slot 7 is only used when its bit is set in the mask
            if (mask and 0x80 != 0) {
                values[7]
            } else {
                65535
            }

    /**
     * Indices outside 0..9 are ignored, so mask never sets a bit above 9.
     */
    operator fun set(index: Int, value: Int) {
        if (index in values.indices) {
            // The bit records that the slot was written, even when the value is 0.
            mask = mask or (1 shl index)
            values[index] = value
        }
    }
}
