package unnamed;

/**
 * A service of the screen container, bound to ExpressionServiceImpl.
 */
public interface ExpressionService {
}
