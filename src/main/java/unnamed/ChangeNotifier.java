package unnamed;

import java.util.ArrayList;

/**
 * Tells its listeners that a property of a source changed, with the old and the new value.
 */
public final class ChangeNotifier {
    public final ArrayList<ResultCallback> listeners = new ArrayList<>();

    public final void notifyChange(Object source, String name, Object oldValue, Object newValue) {
        PairEvent event = new PairEvent(source, name, oldValue, newValue);
        for (ResultCallback listener : new ArrayList<>(listeners)) {
            listener.onResult(event);
        }
    }
}
