package unnamed;

import java.util.ArrayList;

/**
 * Keeps every disposable item passed to convert and disposes them, newest first, with the scope.
 */
public class DefaultResultConverter extends OnceDisposable implements ResultConverter {
    public final ArrayList<Disposable> items = new ArrayList<>();

    @Override
    public synchronized Object convert(Object item) {
        if (item instanceof Disposable) {
            items.add((Disposable) item);
        }
        return item;
    }

    @Override
    public synchronized void onDispose() {
        for (int i = items.size() - 1; i >= 0; i--) {
            items.get(i).dispose();
        }
        items.clear();
    }
}
