/*
 * Forwards each callback it receives to every listener in owner.l, in list order, passing the same
 * argument on.
 */
package unnamed;

import java.util.ArrayList;

public final class CompositeCallback implements androidx.camera.core.impl.w.d {
    public final androidx.camera.core.impl.w.g owner;

    public CompositeCallback(final androidx.camera.core.impl.w.g owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final androidx.camera.core.impl.w w) {
        final ArrayList listeners = this.owner.l;
        // The size is read once, so listeners appended during the loop are not called this time.
        final int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((androidx.camera.core.impl.w.d) listeners.get(i)).a(w);
        }
    }
}
