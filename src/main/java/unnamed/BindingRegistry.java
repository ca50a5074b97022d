package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The built components that have a binding, by component type.
 */
public class BindingRegistry {
    public final LinkedHashMap<Class<?>, ServiceBinding> bindings = new LinkedHashMap<>();

    public final ServiceBinding get(Class<?> type) {
        return this.bindings.get(type);
    }

    public final Set<Class<?>> getTypes() {
        return this.bindings.keySet();
    }
}
