/*
 * Listener told of visibility changes that can also be asked to dismiss.
 */
package unnamed;

public interface VisibilityListener extends BaseListener {
    void onVisibilityChanged(boolean visible);

    void dismiss();
}
