package unnamed;

import androidx.core.content.ContextCompat;

/**
 * Loads the drawable that the slot's key names among the app's drawables.
 */
public final class SlotLoadedCallback implements ImageResource {
    public final ControlSlot slot;

    public SlotLoadedCallback(ControlSlot slot) {
        this.slot = slot;
    }

    @Override
    public final Object load() {
        Key key = this.slot.key;
        int id = this.slot.context.getResources().getIdentifier(key.name, "drawable", this.slot.context.getPackageName());
        return ContextCompat.getDrawable(this.slot.context, id);
    }
}
