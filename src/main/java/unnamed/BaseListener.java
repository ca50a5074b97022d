package unnamed;

/**
 * The common type of the screen's listeners; composite and adapted listeners are flattened by
 * ExpressionFlattener.
 */
public interface BaseListener {
}
