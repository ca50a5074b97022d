package unnamed;

/**
 * What the display shows: the pending operand, the operation and the entry.
 */
public interface DisplaySnapshot {
    Collection2 getLeft();

    Operation getOperation();

    Collection2 getRight();

    DisplaySnapshot copy();

    boolean isEmpty();

    boolean isError();
}
