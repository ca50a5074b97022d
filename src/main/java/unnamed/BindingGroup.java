package unnamed;

import java.util.function.Consumer;

/**
 * The commands of the number keypad: digit, backspace, decimal point and backspace long press.
 */
public final class BindingGroup {
    public final Binding digit;
    public final Binding backspace;
    public final Binding decimalPoint;
    public final Binding longPress;

    public BindingGroup(BindingFactory factory, Consumer<Object> digit, Consumer<Object> backspace, Consumer<Object> decimalPoint, RunnableTask longPress) {
        this.digit = factory.create(digit);
        this.backspace = factory.create(backspace);
        this.decimalPoint = factory.create(decimalPoint);
        this.longPress = factory.create(value -> longPress.run());
    }
}
