package unnamed;

/**
 * The application's visibility listener: keeps whether the element it follows is shown; dismissing
 * hides it.
 */
public class ModuleUPresenter implements VisibilityListener, ViewAttacher {
    public boolean visible;
    public Object element;

    @Override
    public void attach(LayoutContext context, Object component) {
        this.element = component;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void dismiss() {
        this.visible = false;
    }
}
