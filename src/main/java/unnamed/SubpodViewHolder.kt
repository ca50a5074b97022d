/*
 * View holder for a subpod item that carries expansion state and a background color. It computes
 * the content width as the screen width minus the content margin on both sides, so a 1080 px
 * screen with a 32 px margin gives 1016.
 */
package unnamed

import com.zenrolio.photocalc.R
import com.zenrolio.photocalc.databinding.ItemSubpodBinding

class SubpodViewHolder(
    val binding: ItemSubpodBinding,
    val isExpanded: Boolean,
    val contentBackgroundColor: Int
) : SolutionItemViewHolder<SubPodItem>(binding.root) {

    val contentWidth = itemView.resources.run {
        val margin = getDimensionPixelSize(R.dimen.solution_item_content_margin)
        displayMetrics.widthPixels - 2 * margin
    }

    companion object {
        val PLOT_TYPES = setOf(
            "RootPlot",
            "Plot",
            "RootsInTheComplexPlane"
        )
    }
}
