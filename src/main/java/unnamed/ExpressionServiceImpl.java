package unnamed;

/**
 * The screen container's ExpressionService.
 */
public class ExpressionServiceImpl implements ExpressionService {
}
