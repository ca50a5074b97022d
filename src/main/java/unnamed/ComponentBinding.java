/*
 * Pairs a custom-tabs service with the component name it was bound through; both references are
 * fixed at construction.
 */
package unnamed;

import android.content.ComponentName;

public class ComponentBinding {
    public final ICustomTabsService manager;
    public final ComponentName componentName;

    public ComponentBinding(ICustomTabsService service, ComponentName componentName) {
        this.manager = service;
        this.componentName = componentName;
    }
}
