/*
 * Single-method contract for anything that can supply its TransitionItem view.
 */
package unnamed;

public interface ViewSource {
    TransitionItem getView();
}
