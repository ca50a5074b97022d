package unnamed;

import java.util.LinkedList;

/**
 * The screen's presenter for the extra presenter types AppServicesModule attaches components to
 * (ScreenComponent, ScreenLifecycleListener, LayoutListener): it keeps the components attached.
 */
public class ScreenComponents implements ViewAttacher, ScreenComponent, ScreenLifecycleListener, LayoutListener {
    public final LinkedList<Object> components = new LinkedList<>();

    @Override
    public void attach(LayoutContext context, Object component) {
        this.components.add(component);
    }
}
