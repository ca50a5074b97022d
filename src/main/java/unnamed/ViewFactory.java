package unnamed;

/**
 * Makes the views of the main screen's panels.
 */
public interface ViewFactory {
    /**
     * The steps list's header rows, as wide as the list, a tenth of height high.
     */
    CellFactory<DisplaySnapshot> createHeaderFactory(float width, float height, boolean landscape);

    /**
     * The steps list's step rows, as wide as the list, a tenth of height high.
     */
    CellFactory<DisplaySnapshot> createItemFactory(Store pendingAction, float width, float height, boolean landscape);

    Float mapValue(Float value, Float progress);

    /**
     * Shows the view again at once; the key names the image it shows.
     */
    void show(TransitionItem view, Key key, Priority priority);
}
