/*
 * A view holder whose bind does nothing, so its view keeps whatever state it already has.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder extends ViewHolderBase {
    public PlaceholderViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(ViewHolderBase holder, ViewState viewState, SideInfo viewSideInfo) {

    }
}
