package unnamed;

/**
 * Work done on one given object.
 */
public interface Action {
    void execute(Object obj);
}
