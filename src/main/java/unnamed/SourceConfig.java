/*
 * Immutable settings for a named source: metadata, settings, per-view state and an enabled flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class SourceConfig {
   public final String name;
   public final SourceMetadata metadata;
   public final SourceSettings settings;
   public final List<ViewState> viewStates;
   public final boolean enabled;

   public SourceConfig(String name) {
      // The name-only form leaves metadata and settings null and disables the source. It gives the
      // source one default ViewState in an unmodifiable single-element list.
      this(name, null, null, null, null, Collections.singletonList(new ViewState()), null, false);
   }

   public SourceConfig(String name, SourceMetadata metadata, String title, String description, SourceSettings settings, List<ViewState> viewStates, java.util.Map<String, TableEntry> entries, boolean enabled) {
      this.name = name;
      this.metadata = metadata;
      this.settings = settings;
      this.viewStates = viewStates;
      this.enabled = enabled;
   }
}
