/*
 * Holder for ViewGroup views that finds the lifecycle owner for a given group through
 * ViewLifecycleOwners.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupHolder<V extends ViewGroup, T extends BindableView>
        extends ViewHolderBase {
    
    public ViewGroupHolder(ViewInflater inflater) {
        super(inflater);
    }

    @Override
    public final LifecycleHost getLifecycleOwner(Object obj) {
        // An argument that is not a ViewGroup fails here with ClassCastException.
        ViewGroup group = (ViewGroup) obj;
        return ViewLifecycleOwners.of(group);
    }

}
