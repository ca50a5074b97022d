/*
 * Marker interface for dialog callbacks that adds nothing to BaseListener.
 */
package unnamed;

public interface DialogListener extends BaseListener {
}
