package unnamed;

/**
 * The scope the calculator screen's module bindings belong to.
 */
public class CalculatorScope {
}
