/*
 * Checks ResourceMap lookups across two R-style classes, each holding a nested string class of int
 * constants.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResourceMapTest {
    public static final class SharedR {
        public static final class string {
            public static final int title = 1;
            public static final int promotion = 2;
        }
    }

    public static final class FreeR {
        public static final class string {
            public static final int promotion = 3;
        }
    }

    @Test
    public void flavourResourcesComeFirstAndMissingOnesAreRecorded() {
        // The later class wins: promotion is 3 from FreeR, and title falls back to 1 from SharedR.
        // A kind with no matching constant gives 0, and the name is recorded in
        // ErrorLog.missingResources.
        ResourceMap map = new ResourceMap(SharedR.class, FreeR.class);

        assertEquals(3, map.getResourceId(ResourceKind.Text, "promotion"));
        assertEquals(1, map.getResourceId(ResourceKind.Text, "title"));
        assertEquals(0, map.getResourceId(ResourceKind.Drawable, "title"));
        assertTrue(ErrorLog.missingResources.contains("title"));
    }
}
