/*
 * A drawer item view whose click listener property returns one DiscountClickListener. It is built
 * once per view from the view's context and the value 2, so every read returns that same instance.
 */
package com.zenrolio.foundation.android.userinteraction.discounts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import actions.DiscountClickListener
import draweritems.DrawerItemView

public class DiscountsDrawerListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : DrawerItemView(context, attrs, defStyleAttr) {

    private val clickListener = DiscountClickListener(context, 2)

    override val onClickListener: View.OnClickListener
        get() = clickListener
}
