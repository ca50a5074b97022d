package unnamed;

/**
 * Creates view-model states from the app container and keeps the current one.
 */
public class ViewModelRegistry {
    public final ComponentLookup container;
    public final Holder provider = new Holder();

    public ViewModelRegistry(ComponentLookup container) {
        this.container = container;
    }

    public static class Holder {
        public Object value;

        public final void store(Object value) {
            this.value = value;
        }

        public final Object get() {
            return this.value;
        }
    }
}
