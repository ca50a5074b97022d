package unnamed;

/**
 * Key of an activity-scope service the calculator screen registers.
 */
public interface CalculatorService {
}
