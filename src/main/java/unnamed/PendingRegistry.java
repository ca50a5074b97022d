/*
 * Holds one static LinkedHashSet shared by every caller. Iteration follows the order in which
 * items were added.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class PendingRegistry {

    public static final LinkedHashSet registry = new LinkedHashSet();
}
