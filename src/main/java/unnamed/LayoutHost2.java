/*
 * Supplies a layout Request and receives show and hide notifications.
 */
package unnamed;

public interface LayoutHost2 {
    Request getLayout();

    void onHide();

    void onShow();
}
