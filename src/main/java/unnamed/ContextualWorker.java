/*
 * Worker that, once the base constructor returns, asks the factory for a view keyed by the
 * inherited viewKey field.
 */
package unnamed;

public class ContextualWorker extends WorkerBase {

    public ContextualWorker(LayoutBuilder builder, LayoutFactory factory, WorkerConfig config, WorkerCallback callback, WorkerCallback secondaryCallback, String name) {
        super(builder, factory, config, callback, secondaryCallback, name);
        this.view = factory.createView(this.viewKey);
    }

}
