/*
 * Flattens pods into RecyclerView rows. Pods are sorted with a PodComparator, each adds one row
 * per subpod followed by its title row, and a single attribution row closes the list. Each row's
 * layout resource id doubles as its view type, so onCreateViewHolder inflates that id directly and
 * picks the holder, and onBindViewHolder fills it by row kind. Title rows show localised names,
 * subpod rows show an image through Picasso or else plain text, and the attribution row gets the
 * shared click listener.
 */
package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.photocalc.R
import com.zenrolio.photocalc.databinding.ItemAttributionWolframBinding
import com.zenrolio.photocalc.databinding.ItemPodTitleBinding
import com.zenrolio.photocalc.databinding.ItemSubpodBinding
import com.zenrolio.photocalc.wolfram.Pod
import com.squareup.picasso.Picasso

/**
 * expanded is handed to every subpod holder and gates image inversion.
 */
class PodAdapter(
    private val expanded: Boolean,
    pods: List<Pod>,
    private val onClickListener: View.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: List<PodListItem>

    init {
        val podComparator = PodComparator<Pod>(SECTION_ORDER.size)
        val images = mutableListOf<PodListItem>()
        // The title item is appended after its subpods, so each pod's rows run subpods first, then
        // the title.
        for (pod in pods.sortedWith(podComparator)) {
            images.addAll(
                pod.subPods.map { subPod ->
                    SubPodItem(pod, subPod)
                }.plus(PodTitleItem(pod))
            )
        }
        items = images + AttributionItem
    }

    companion object {
        @JvmField
        val SECTION_ORDER = listOf("Input", "Solution", "RootPlot", "Plot")
    }

    override fun getItemCount(): Int = items.size

    /**
     * No else is needed because every item kind is matched; a new kind must also be added to
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is PodTitleItem -> R.layout.item_pod_title
        is SubPodItem -> R.layout.item_subpod
        is AttributionItem -> R.layout.item_attribution_wolfram
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is PodTitleItem -> with((holder as PodTitleViewHolder).binding.b) {
                // Input, Solution and Plot titles map to string resources; any other title,
                // RootPlot included, is shown unchanged.
                text = item.pod.title.run {
                    when (this) {
                        "Input" -> R.string.wolfram_input
                        "Solution" -> R.string.wolfram_solution
                        "Plot" -> R.string.wolfram_plot
                        else -> null
                    }?.let { context.getString(it) } ?: this
                }
            }

            is SubPodItem -> {
                with(holder as SubpodViewHolder) {
                    with(binding) {
                        // Holders are recycled, so both views are hidden before one is shown;
                        // otherwise a view from an earlier row could stay visible.
                        c.visibility = View.GONE
                        b.visibility = View.GONE

                        val image = item.subPod.image
                        val text = item.subPod.plainText

                        when {
                            image != null -> {
                                val isInverted = image.colorInvertable
                                val url = image.sourceLink
                                val height = image.height
                                val width = image.width
                                b.visibility = View.VISIBLE
                                // Scaling applies only to plot pods whose image exceeds
                                // contentWidth by under 30 percent. Width 1_200 at contentWidth
                                // 1_000 overshoots by 20 percent, so scale is 0.833 and a 600-high
                                // image becomes 1_000 by 500.
                                if (width > contentWidth &&
                                    (width - contentWidth).toFloat() / contentWidth * 100f < 30f &&
                                    item.pod.podId in SubpodViewHolder.PLOT_TYPES
                                ) {
                                    val scale = contentWidth.toFloat() / width
                                    val scaledHeight = (height * scale).toInt()
                                    val scaledWidth = (width * scale).toInt()
                                    // The minimum height is set before loading so the row keeps
                                    // the image's height while it loads.
                                    b.minimumHeight = scaledHeight
                                    Picasso.get().load(url).apply {
                                        // Inversion applies only in the expanded list and only to
                                        // images flagged as invertable.
                                        if (isExpanded && isInverted) {
                                            transform(InvertTransformation(contentBackgroundColor))
                                        }
                                    }.resize(scaledWidth, scaledHeight).onlyScaleDown().into(b)
                                } else {
                                    // Images 30 percent or more too wide, or outside plot pods,
                                    // keep their size; onlyScaleDown stops Picasso from enlarging
                                    // smaller ones.
                                    b.minimumHeight = height
                                    Picasso.get().load(url).apply {
                                        if (isExpanded && isInverted) {
                                            transform(InvertTransformation(contentBackgroundColor))
                                        }
                                    }.resize(width, height).onlyScaleDown().into(b)
                                }
                            }
                            // Text is shown only when the subpod has no image.
                            text != null -> {
                                c.visibility = View.VISIBLE
                                c.text = text
                            }
                        }
                    }
                }
            }

            is AttributionItem -> with(holder as AttributionViewHolder) {
                with(binding) {
                    // The underline flag is ORed in so the existing paint flags are kept.
                    b.paintFlags = b.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    b.setOnClickListener(onClickListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        checkNotNull(LayoutInflater.from(parent.context).inflate(viewType, parent, false)).run {
            when (viewType) {
                R.layout.item_pod_title -> PodTitleViewHolder(ItemPodTitleBinding.bind(this))
                R.layout.item_subpod -> SubpodViewHolder(
                    binding = ItemSubpodBinding.bind(this),
                    isExpanded = expanded,
                    contentBackgroundColor = with(parent.context.resources) {
                        getColor(R.color.solution_item_content_background, null)
                    }
                )
                R.layout.item_attribution_wolfram -> AttributionViewHolder(
                    binding = ItemAttributionWolframBinding.bind(this),
                    onClickListener = onClickListener
                )
                else -> error("Unknown viewType: $viewType")
            }
        }
}
