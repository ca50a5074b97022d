/*
 * Generic single-method callback that accepts one item of type TItem.
 */
package unnamed;

public interface Callback2<TItem> {
    void accept(TItem item);
}
