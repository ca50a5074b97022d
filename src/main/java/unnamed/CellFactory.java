package unnamed;

/**
 * Makes the rows of a list, each laid out in the view it is given: a row for one of the list's items,
 * and the row of the calculation T the factory is set to show.
 */
public interface CellFactory<T> {
    LayoutRowBase create(TransitionItem parent);

    LayoutRowBase createSnapshot(TransitionItem parent);

    void setSnapshot(T snapshot);
}
