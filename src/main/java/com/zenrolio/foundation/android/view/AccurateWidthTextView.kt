/*
 * A TextView that, for text of two or more lines, narrows its measured width to the widest line
 * and shifts centered or right-aligned text so it lines up with that narrower width. onMeasure
 * takes the gap between the layout width and the widest line off the measured width. onDraw works
 * out the same gap, stores it as a negative value in paddingOverride, translates the canvas by it
 * and calls super.onDraw. getCompoundPaddingRight reports that override only while the shifted
 * drawing runs. Single-line text, mixed alignments, left alignment or no gap fall back to the
 * default drawing.
 */
package com.zenrolio.foundation.android.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.TextAlignment
import kotlin.math.ceil

class AccurateWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    // Right compound padding reported while the text is drawn shifted
    private var paddingOverride: Int? = null

    /**
     * Returns the negative shift instead of the real right padding only while onDraw has
     * paddingOverride set.
     */
    override fun getCompoundPaddingRight(): Int {
        return paddingOverride ?: super.getCompoundPaddingRight()
    }

    final override fun onDraw(canvas: Canvas) {
        val layout = layout ?: return super.onDraw(canvas)

        // Single-line text takes the default path, just as onMeasure leaves its width alone.
        if (layout.lineCount < 2) {
            return super.onDraw(canvas)
        }

        val explicitContentAlignment = layout.contentAlignment
        // Lines with different alignments would each need a different shift, so one translation
        // cannot place them all.
        if (explicitContentAlignment == TextAlignment.MIXED) {
            super.onDraw(canvas)
            return
        }

        val width = layout.width
        // ceil rounds the widest line up, so a 150.3px line counts as 151 and is never clipped.
        val maxLineWidth = ceil(measureMaxLineWidth(layout)).toInt()
        if (width == maxLineWidth) {
            return super.onDraw(canvas)
        }

        // With width 200 and maxLineWidth 150, CENTER gives -(50)/2 = -25 and RIGHT gives -50;
        // LEFT draws unchanged.
        val paddingOverride = when (explicitContentAlignment) {
            TextAlignment.CENTER -> -(width - maxLineWidth) / 2
            TextAlignment.RIGHT -> -(width - maxLineWidth)
            else -> return super.onDraw(canvas)
        }

        // The override must be set before super.onDraw reads the padding and cleared after it;
        // save and restore undo the translate.
        this.paddingOverride = paddingOverride
        canvas.save()
        canvas.translate(paddingOverride.toFloat(), 0f)
        super.onDraw(canvas)
        this.paddingOverride = null
        canvas.restore()
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val layout = layout ?: return
        if (layout.lineCount < 2) {
            return
        }

        // Shrink the measured width to the widest line
        val maxWidth = measureMaxLineWidth(layout)
        // With layout width 300 and a widest line of 240.4, ceil gives 241, so 59 is taken off the
        // measured width.
        val excessWidth = layout.width - ceil(maxWidth).toInt()

        setMeasuredDimension(measuredWidth - excessWidth, measuredHeight)
    }

    private companion object {
        /**
         * A layout with no lines yields 0f through maxOrNull.
         */
        private fun measureMaxLineWidth(layout: Layout): Float {
            return (0 until layout.lineCount).map { line ->
                layout.getLineWidth(line)
            }.maxOrNull() ?: 0f
        }

        // Common alignment of all lines, MIXED if the lines differ
        private val Layout.contentAlignment: TextAlignment
            get() {
                if (lineCount == 0) {
                    return TextAlignment.LEFT
                }
                // Lines with no alignment are dropped, and distinct leaves one entry when every
                // line agrees.
                val alignments = (0 until lineCount).mapNotNull { line ->
                    alignmentOfLine(line)
                }.distinct()
                return if (alignments.size > 1) {
                    TextAlignment.MIXED
                } else {
                    alignments.firstOrNull() ?: TextAlignment.LEFT
                }
            }

        private fun Layout.alignmentOfLine(line: Int): TextAlignment? {
            if (line < 0 || line >= lineCount) {
                return null
            }
            // For right-to-left paragraphs ALIGN_NORMAL maps to RIGHT, and ALIGN_OPPOSITE falls
            // through to LEFT.
            val isLeftToRight = getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
            val alignment = getParagraphAlignment(line)
            return when {
                // ALIGN_RIGHT and ALIGN_LEFT are not public API, so they are compared by name
                alignment.name == "ALIGN_RIGHT" -> TextAlignment.RIGHT
                alignment.name == "ALIGN_LEFT" -> TextAlignment.LEFT
                alignment == Layout.Alignment.ALIGN_CENTER -> TextAlignment.CENTER
                isLeftToRight && alignment == Layout.Alignment.ALIGN_NORMAL -> TextAlignment.LEFT
                isLeftToRight && alignment == Layout.Alignment.ALIGN_OPPOSITE -> TextAlignment.RIGHT
                alignment == Layout.Alignment.ALIGN_NORMAL -> TextAlignment.RIGHT
                else -> TextAlignment.LEFT
            }
        }
    }
}
