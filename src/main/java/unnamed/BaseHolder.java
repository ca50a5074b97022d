/*
 * Combines PreferenceStore with Resettable and passes an optional preference id to the superclass.
 */
package unnamed;

/**
 * A {@code Resettable} PreferenceStore.
 */
public class BaseHolder extends PreferenceStore implements Resettable {

    public BaseHolder(int preferenceId) {
        super(preferenceId);
    }

    public BaseHolder() {}
}
