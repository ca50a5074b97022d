/*
 * Hands the inherited container to an optional callback once the superclass constructor has run; a
 * null callback skips this.
 */
package unnamed;

public class ConfigurableBase extends ContainerOwner {
    public ConfigurableBase(ModuleRegistry app, Action<ManagedContainer> cfgCallback) {
        super(app);

        if(cfgCallback != null) {
            cfgCallback.execute(this.container);
        }
    }
}
