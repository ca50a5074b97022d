/*
 * Draws a shape into a size-by-size square whose top-left corner is at the canvas origin, using
 * the given paint. RectShape2 and OvalShape fill that square. DrawableShape fits a drawable to the
 * square's width, keeps its height-to-width ratio and centers it vertically, taking either the
 * paint's color or only its alpha.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable

public interface Shape {

    public object RectShape2 : Shape {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }

    public object OvalShape : Shape {
        /**
         * A single RectF is reused by every draw, and draw resets it before each use.
         */
        private val bounds: RectF = RectF()

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            bounds.set(0f, 0f, size, size)
            canvas.drawOval(bounds, paint)
        }
    }

    public class DrawableShape(
        private val drawable: Drawable,
        private val tint: Boolean = true
    ) : Shape {
        /**
         * Height divided by width of the intrinsic size, where -1 means the size is missing. For
         * example, 48 high by 24 wide gives 2.0. If both sizes are missing the ratio is 1, a
         * square. If only one is missing the ratio is 0, so the drawable gets zero height.
         */
        private val aspectRatio: Float = when {
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> {
                1.0f
            }

            drawable.intrinsicHeight != -1 && drawable.intrinsicWidth != -1 -> {
                drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
            }

            else -> {
                0.0f
            }
        }

        public override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            // With tint, SRC_IN keeps the drawable's shape but replaces its colors with the paint
            // color. Without tint, only the paint's alpha is applied. Either way the drawable
            // itself is changed.
            if (this.tint) {
                this.drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
            } else {
                this.drawable.alpha = paint.alpha
            }

            // With ratio 0.5 and size 100, the height is 50 and the top is 25, so the drawable
            // spans 25 to 75. With ratio 2 the top becomes -50 and the drawable reaches past the
            // square.
            val finalHeight = (this.aspectRatio * size).toInt()
            val top = ((size - finalHeight) / 2.0f).toInt()
            this.drawable.setBounds(0, top, size.toInt(), top + finalHeight)
            this.drawable.draw(canvas)
        }

        public override fun equals(other: Any?): Boolean {
            return when {
                this !== other -> other is DrawableShape && drawable == other.drawable && tint == other.tint
                else -> true
            }
        }

        public override fun hashCode(): Int {
            return this.drawable.hashCode() * 31 + (if (tint) 1 else 0)
        }

        public override fun toString(): String {
            return "DrawableShape(drawable=" + this.drawable + ", tint=" + this.tint + ")"
        }
    }

    public fun draw(canvas: Canvas, paint: Paint, size: Float)
}
