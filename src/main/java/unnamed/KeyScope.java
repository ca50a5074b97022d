package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * The scope of one built screen. Its Resolver creates each component once, from the component's
 * binding when it has one or from the services otherwise, and keeps them in creation order.
 */
public class KeyScope {
    public final ComponentLookup resolver;

    public KeyScope(ComponentLookup resolver) {
        this.resolver = resolver;
    }

    public class Resolver {
        public final ComponentLookup services;
        public final LinkedList<ModuleDescriptor> modules;
        public final LinkedHashMap<Class<?>, Object> components = new LinkedHashMap<>();

        public Resolver(ComponentLookup services, LinkedList<ModuleDescriptor> modules) {
            this.services = services;
            this.modules = modules;
        }

        public final Object get(Class<?> type) {
            Object component = this.components.get(type);
            if (component == null) {
                ModuleDescriptor descriptor = find(type);
                component = descriptor != null ? descriptor.createComponent(this.services) : this.services.resolve(type);
                this.components.put(type, component);
            }
            return component;
        }

        public final ModuleDescriptor find(Class<?> type) {
            for (ModuleDescriptor descriptor : this.modules) {
                if (descriptor.getComponentClass() == type) {
                    return descriptor;
                }
            }
            return null;
        }
    }

    /**
     * Handed to the view-tree builder and the component factories: looks components up in the
     * screen's resolver.
     */
    public static class Key {
        public final Resolver resolver;

        public Key(Resolver resolver) {
            this.resolver = resolver;
        }

        public final Object get(Class<?> type) {
            return this.resolver.get(type);
        }

        public final Resolver getValue() {
            return this.resolver;
        }
    }
}
