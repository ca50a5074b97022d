/*
 * Shows a fixed list of features in a RecyclerView. Each feature gets one inflated
 * item_purchase_feature row, and binding fills that row's title and summary text from the feature
 * at that position. The item count is the list's size.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.R

/** Shows each feature as one item_purchase_feature row with its title and summary. */
class FeatureAdapter(private val features: List<FeatureItem>) : RecyclerView.Adapter<FeatureAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_feature, parent, false))

    /**
     * requireViewById throws if the row layout has no title or summary view, instead of returning
     * null.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.requireViewById<TextView>(R.id.title).text = features[position].title
        holder.itemView.requireViewById<TextView>(R.id.summary).text = features[position].summary
    }

    override fun getItemCount() = features.size
}
