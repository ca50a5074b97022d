package unnamed;

import java.util.ArrayList;

/**
 * What the screen's view host keeps for one control, at most one of each kind.
 */
public class ElementSet {
    public final ArrayList<Object> elements = new ArrayList<>();

    public final Object find(Class<?> type) {
        for (Object element : this.elements) {
            if (type.isInstance(element)) {
                return element;
            }
        }
        return null;
    }

    public final void add(Object element) {
        this.elements.add(element);
    }
}
