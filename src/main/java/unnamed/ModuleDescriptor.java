package unnamed;

import androidx.annotation.NonNull;

/**
 * Builds a component from a registry and names its component and view model classes.
 */
public interface ModuleDescriptor {

  LayoutHost createComponent(@NonNull ComponentLookup registry);

  @NonNull
  Class<? extends LayoutHost> getComponentClass();


  @NonNull
  Class<? extends ViewHolder<?>> getViewModelClass();
}
