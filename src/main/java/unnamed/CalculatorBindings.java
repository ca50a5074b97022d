package unnamed;

/**
 * The commands of the keys, which the key views select: + (title), − (value), × (hint),
 * ÷ (footer), = (button), % (status), and the keys of the decimal entry.
 */
public interface CalculatorBindings {
    Binding titleBinding();

    Binding valueBinding();

    Binding hintBinding();

    Binding footerBinding();

    Binding buttonBinding();

    Binding statusBinding();

    Binding getMemoryClear();

    Binding getClearButton();

    Binding getMemoryPlus();

    Binding getMemoryMinus();

    Binding getMemoryRecall();

    Binding getBackspace();

    Binding getSignToggle();
}
