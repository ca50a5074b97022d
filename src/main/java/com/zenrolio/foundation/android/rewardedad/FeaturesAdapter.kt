/*
 * Shows each string of the given list as one plain, unstyled TextView row. Rows are bound by
 * position, and the count follows the list's size, so an empty list shows nothing.
 */
package com.zenrolio.foundation.android.rewardedad

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The list of what the reward brings, one line each. */
class FeaturesAdapter(private val features: List<String>) : RecyclerView.Adapter<FeaturesAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = features[position]
    }

    override fun getItemCount() = features.size
}
