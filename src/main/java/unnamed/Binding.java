package unnamed;

import java.util.function.Consumer;

/**
 * A key's command. A digit key passes its digit as an Integer; every other key passes null.
 */
public interface Binding extends Consumer<Object> {
}
