/*
 * View holders for a solution list. A generic base ties each holder to one PodListItem type, and
 * two holders follow: one for a pod's title row and one for the attribution row. Each holder wraps
 * the root of its view binding.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.photocalc.databinding.ItemAttributionWolframBinding
import com.zenrolio.photocalc.databinding.ItemPodTitleBinding

abstract class SolutionItemViewHolder<T : PodListItem>(itemView: View) : RecyclerView.ViewHolder(itemView)

class PodTitleViewHolder(val binding: ItemPodTitleBinding) : SolutionItemViewHolder<PodTitleItem>(binding.root)

class AttributionViewHolder(
    val binding: ItemAttributionWolframBinding,
    val onClickListener: View.OnClickListener
) : SolutionItemViewHolder<AttributionItem>(binding.root)
