package com.zenrolio.foundation.android.userinteraction.preference

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.postDelayed
import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView

internal class PreferencesRecyclerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        isHorizontalScrollBarEnabled = false
    }

    private var pendingClear: Runnable? = null

    // A non-null adapter is applied at once and cancels a pending clear; only clearing goes
    // through the message queue, so the old items stay attached and drawn for 300 ms.
    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapter != null) {
            removeCallbacks(pendingClear)
            super.setAdapter(adapter)
        } else {
            // Clearing the adapter is deferred by a short delay
            val delay = 300L

            pendingClear = postDelayed(delay) { super.setAdapter(null) }
        }
    }
}
