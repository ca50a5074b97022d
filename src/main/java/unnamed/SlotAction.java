package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Shows a loaded drawable on the slot's view (kind 0: as its background) and marks the view with
 * the slot's key, so the image is not loaded again.
 */
public final class SlotAction implements DelayedResourceLoader.LoadCallback {
    public final ControlSlot slot;
    public final int kind;

    public SlotAction(ControlSlot slot, int kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final void onLoaded(Object image) {
        if (this.kind == 0) {
            this.slot.view.setBackground((Drawable) image);
        }
        this.slot.view.setTag(this.slot.key.name);
    }
}
