/*
 * Mutable holder for one enabled flag, which is false until set.
 */
package unnamed;

public class ToggleState {
    public boolean enabled;
}
