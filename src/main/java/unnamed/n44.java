/*
 * Adapter for the p34 view-binder base that resolves a RecyclerView holder to u54.a of its
 * itemView; the getClass calls fail fast on a null holder or view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class n44<V extends RecyclerView.d0, T extends n34> extends p34 {
    public n44(ji1 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final n92 a(Object obj) {
        RecyclerView.d0 holder = (RecyclerView.d0) obj;
        holder.getClass();
        View itemView = holder.itemView;
        itemView.getClass();
        return u54.a(itemView);
    }
}
