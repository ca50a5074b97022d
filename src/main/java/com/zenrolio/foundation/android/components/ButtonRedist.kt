package com.zenrolio.foundation.android.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * The default materialButtonStyle gives buttons created in code the theme's Material button style.
 */
public open class ButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private var clickListener: View.OnClickListener? = null
    private var lastClickTime = DEFAULT_VALUE.toLong()

    /**
     * The only listener ever given to super is this wrapper, which forwards to clickListener.
     * Passing null later therefore leaves the view clickable.
     */
    init {
        super.setOnClickListener { view ->
            clickListener?.onClick(view)
        }
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
