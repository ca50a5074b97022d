/*
 * Supplies one of two library values through Provider.get, choosing by the kind fixed at
 * construction: 0 calls ExecutorsRegistrar.b, and any other value calls GaugeManager.b.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;

public final class ComponentProvider implements Provider {

    public final int kind;

    public ComponentProvider(int kind) { this.kind = kind;}

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.b();
            default:
                return GaugeManager.b();
        }
    }
}
