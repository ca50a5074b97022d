/*
 * Extends BaseCallback with setters for a position and an ActionCallback.
 */
package unnamed;

public interface PresenterCallback extends BaseCallback {
    void setPosition(int position);
    void setCallback(ActionCallback callback);
}
