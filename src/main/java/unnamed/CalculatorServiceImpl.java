/*
 * Implements the service key with no state or behaviour of its own.
 */
package unnamed;

public class CalculatorServiceImpl implements CalculatorService {
}
