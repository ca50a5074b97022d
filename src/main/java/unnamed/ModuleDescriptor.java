/*
 * Describes a module's component and view-model classes, and builds its component from a lookup.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ModuleDescriptor {

  Object createComponent(@NonNull ComponentLookup registry);

  @NonNull
  Class<?> getComponentClass();


  @NonNull
  Class<?> getViewModelClass();
}
