/*
 * Removes one observer for a path from the shared ti2 registry while holding the ti2.c lock. When
 * the path's ti2 has no observers left, it is removed from the map and stops watching. An unknown
 * path is ignored.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ri2 implements ov0 {

    public final String a;
    public final si2$b b;

    public ri2(String path, si2$b observer) {
        this.a = path;
        this.b = observer;
    }

    @Override
    public final void d() {
        String path = this.a;
        si2$b observer = this.b;
        synchronized (ti2.c) {
            ti2.b.getClass();
            LinkedHashMap observers = ti2.d;
            ti2 fileObserver = (ti2) observers.get(path);
            if (fileObserver != null) {
                fileObserver.a.remove(observer);
                if (fileObserver.a.isEmpty()) {
                    observers.remove(path);
                    fileObserver.stopWatching();
                }
            }
            oz3 unit = oz3.a;
        }
    }
}
