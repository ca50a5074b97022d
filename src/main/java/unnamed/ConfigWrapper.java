/*
 * Holds the LifecycleProvider passed in at construction as a public field.
 */
package unnamed;

public class ConfigWrapper implements LifecycleComponent {
    public final LifecycleProvider lifecycle;

    public ConfigWrapper(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }
}
