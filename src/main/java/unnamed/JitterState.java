/*
 * Holds a Random and four float values, two of them nullable boxed Floats; a null Random is
 * rejected by getClass with NullPointerException.
 */
package unnamed;

import java.util.Random;

public final class JitterState {
    public final Random random;
    public float valueA;
    public Float boxedValueB;
    public float valueC;
    public Float boxedValueD;

    public JitterState(Random random) {
        random.getClass();
        this.random = random;
    }
}
