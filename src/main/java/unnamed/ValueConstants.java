/*
 * Lists the fixed integer values that are supported: 1, 2, 3 and 7.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ValueConstants {
   public static final List<Integer> supportedValues = Arrays.asList(1, 2, 3, 7);
}
