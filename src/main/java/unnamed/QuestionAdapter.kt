/*
 * Each item is a string resource id that names one answer. selectedPosition is the one piece of
 * state: binding reads it to set each button's checked state, and a tap rewrites it and rebinds
 * the old and new rows. Only one row therefore shows as checked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.R

/**
 * The answers of a question stage as a single-choice list. A tap selects the item and reports its
 * string id.
 */
class QuestionAdapter(
    private val items: List<Int>,
    private val onItemClickListener: OnItemClickListener,
    var selectedPosition: Int,
) : RecyclerView.Adapter<QuestionAdapter.Holder>() {

    class Holder(val button: CompoundButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_quiz, parent, false) as CompoundButton)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.button.setText(items[position])
        holder.button.isChecked = position == selectedPosition
        /**
         * The holder's current position is used rather than the bound position, because the row
         * may have moved since it was bound.
         */
        holder.button.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            // For example, if row 0 was selected and row 2 is tapped, rows 0 and 2 are rebound.
            // NO_POSITION means nothing was selected before, so there is no row to uncheck.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onItemClickListener(items[selectedPosition], true)
        }
    }

    override fun getItemCount(): Int = items.size
}
