package unnamed;

import java.util.function.Consumer;

/**
 * One of the three fraction keypads (whole, numerator, denominator): what its backspace, digit,
 * decimal point and backspace long press do. A digit key passes its digit as an Integer.
 */
public final class EntryField {
    public final StateHolder state;
    public final Consumer<Object> backspace;
    public final Consumer<Object> digit;
    public final RunnableTask decimalPoint;
    public final RunnableTask longPress;

    public EntryField(StateHolder state, Consumer<Object> backspace, Consumer<Object> digit, RunnableTask decimalPoint, RunnableTask longPress) {
        this.state = state;
        this.backspace = backspace;
        this.digit = digit;
        this.decimalPoint = decimalPoint;
        this.longPress = longPress;
    }
}
