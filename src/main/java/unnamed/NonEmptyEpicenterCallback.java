/*
 * Supplies a stored rectangle as a transition's epicenter but returns null while it is empty. The
 * rectangle is read on each call, so bounds filled in after construction take effect.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class NonEmptyEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect rect;

    public NonEmptyEpicenterCallback(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        Rect rect = this.rect;
        boolean empty = rect.isEmpty();
        Object result = rect;
        if (empty) {
            result = null;
        }

        return (Rect) result;
    }
}
