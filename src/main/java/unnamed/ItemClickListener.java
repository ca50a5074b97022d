/*
 * Click handler for a selectable list row: it moves the adapter's single selection to the clicked
 * row, redraws the old and new rows, then reports the click.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener
{
    public final SelectableAdapter owner;
    public final SelectableAdapter.ItemViewHolder holder;
    public final int position;

    public ItemClickListener(SelectableAdapter adapter, SelectableAdapter.ItemViewHolder itemViewHolder, int itemPosition) {
        owner = adapter;
        holder = itemViewHolder;
        position = itemPosition;
    }

    @Override
    public final void onClick(View it)
    {
        y62<Object>[] delegatedProperties = SelectableAdapter.ItemViewHolder.delegatedProperties;
        // Redraw the old row before selectedPosition is overwritten, or that position is lost and
        // never redrawn.
        owner.notifyItemChanged(owner.selectedPosition);
        // Selection uses the holder's live binding position, but onItemClick gets the position
        // captured at construction; they differ if rows moved.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        SelectableAdapter adapter = owner;
        adapter.selectedPosition = bindingAdapterPosition;
        adapter.notifyItemChanged(bindingAdapterPosition);
        holder.onItemClick.invoke(position, Boolean.TRUE);
    }
}
