/*
 * Concrete ComponentBinding that pairs a Custom Tabs service with its component name and adds
 * nothing else.
 */
package unnamed;

import android.content.ComponentName;

public final class CustomTabsSessionWrapper extends ComponentBinding {

    public CustomTabsSessionWrapper(
            ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
