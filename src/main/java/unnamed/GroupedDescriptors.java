/*
 * Holds descriptor arrays as a list, together with a version. The deprecated constructor wraps a
 * single array in an immutable one-element list; the other constructor stores the given list
 * directly with version 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupedDescriptors {
   public final List<Descriptor[]> entries;
   public final int version;

   @Deprecated
   public GroupedDescriptors(int version, Descriptor[] descriptors) {
      this.version = version;
      this.entries = Collections.singletonList(descriptors);

   }

   public GroupedDescriptors(ArrayList entries) {
      this.version = 0;
      this.entries = entries;
   }
}
