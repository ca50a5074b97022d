/*
 * Describes how a banner ad container is drawn: the separator and background colors, the
 * separator's height in pixels and its position, and whether a close button shows. It is an
 * immutable value type. equals, hashCode and toString all cover the same five properties, so two
 * instances built with the same arguments compare equal and hash alike.
 */
package unnamed

import android.graphics.Color

public class BannerAdContainerConfiguration @JvmOverloads public constructor(
    public val separatorColor: Int = Color.BLACK,
    public val backgroundColor: Int = Color.BLACK,
    public val separatorHeightPx: Int = DimensionUtils.toPixels(2.0f, 1),
    public val separatorPosition: SeparatorPosition = SeparatorPosition.BOTTOM,
    public val showCloseButton: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is BannerAdContainerConfiguration -> false
            separatorColor != other.separatorColor -> false
            backgroundColor != other.backgroundColor -> false
            separatorHeightPx != other.separatorHeightPx -> false
            separatorPosition != other.separatorPosition -> false
            showCloseButton != other.showCloseButton -> false
            else -> true
        }
    }

    /**
     * Folds the fields with the multiplier 31, in the same order as equals. For example, colors 1
     * and 2 give 31*1+2 = 33 before the height is folded in. Negative color ints just wrap around.
     */
    override fun hashCode(): Int {
        var result = separatorColor
        result = 31 * result + backgroundColor
        result = 31 * result + separatorHeightPx
        result = 31 * result + separatorPosition.hashCode()
        result = 31 * result + showCloseButton.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BannerAdContainerConfiguration(")
            append("separatorColor=")
            append(separatorColor)
            append(", backgroundColor=")
            append(backgroundColor)
            append(", separatorHeightPx=")
            append(separatorHeightPx)
            append(", separatorPosition=")
            append(separatorPosition)
            append(", showCloseButton=")
            append(showCloseButton)
            append(')')
        }
    }
}
