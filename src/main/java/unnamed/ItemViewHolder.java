/*
 * RecyclerView view holder that only wraps its item view; VIEW_TYPE gives it the view type 0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public ItemViewHolder(View view) {
        super(view);
    }

}
