package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The listeners of a value; the owner hands each new value to them in order.
 */
public class ObservableValue<T> {
    public final ArrayList<Consumer<T>> listeners = new ArrayList<>();
}
