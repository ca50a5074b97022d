/*
 * A Material button that routes clicks through one stored listener and can swap its label for a
 * spinning progress indicator. applyState performs each swap and keeps the label in savedText
 * while the spinner shows.
 */
package com.zenrolio.foundation.android.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

public open class ButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private var clickListener: View.OnClickListener? = null
    private var lastClickTime = DEFAULT_VALUE.toLong()
    private var savedText: CharSequence? = null

    /**
     * TEXT shows the label; PROGRESS swaps it for a spinning indicator and ignores clicks.
     */
    public var state: State by RedistButtonObserver(State.TEXT, this)

    public enum class State { TEXT, PROGRESS }

    init {
        // This is registered once on the base class. The lambda reads clickListener at click time,
        // so a later replacement takes effect without registering again.
        super.setOnClickListener { view ->
            clickListener?.onClick(view)
        }
    }

    /**
     * This does not call super, so replacing the listener never turns clickability back on while
     * PROGRESS has it off.
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applyState(button: ButtonRedist, state: State) {
            if (state == State.PROGRESS) {
                // The label is saved here so that the TEXT branch can restore it after the
                // spinner.
                button.savedText = button.text
                button.text = null
                button.icon = IndeterminateDrawable.createCircularDrawable(
                    button.context, CircularProgressIndicatorSpec(button.context, null)
                ).apply { start() }
                button.iconGravity = ICON_GRAVITY_TEXT_START
                button.isClickable = false
            } else {
                // The label is restored only if PROGRESS saved one.
                button.savedText?.let { button.text = it }
                button.savedText = null
                button.icon = null
                button.isClickable = true
            }
        }
    }
}
