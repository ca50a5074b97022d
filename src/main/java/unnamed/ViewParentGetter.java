/*
 * Maps a view parent to its own parent, one level up the hierarchy.
 */
package unnamed;

import android.view.ViewParent;

import com.zenrolio.foundation.android.userinteraction.drawer.menu.CrossPromoDrawerMenuItem;

/**
 *         A callback that returns parent ViewParent
 */
public final class ViewParentGetter implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // A value that is not a ViewParent fails here with a ClassCastException; at the top of the
        // hierarchy the result can be null.
        ViewParent parent = (ViewParent) obj;
        int i = CrossPromoDrawerMenuItem.defaultIndex;
        return parent.getParent();
    }

}
