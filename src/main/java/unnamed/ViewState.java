/*
 * Holds a picture size, a theme pair, a list of state items and a color map by name. The fields
 * are final, and the no-argument constructor leaves all four null.
 */
package unnamed;

import java.util.ArrayList;

public class ViewState {
    public final PictureSize style;
    public final ConfigPair theme;
    public final ArrayList<StateItem> items;
    public final java.util.Map<String, ArgbColor> cache;

    public ViewState(PictureSize style, ConfigPair theme, ArrayList<StateItem> items, java.util.Map<String, ArgbColor> cache) {
        this.style = style;
        this.theme = theme;
        this.items = items;
        this.cache = cache;
    }

    /**
     * Callers must handle every field being null when this constructor is used.
     */
    public ViewState() {
        this(null, null, null, null);
    }
}
