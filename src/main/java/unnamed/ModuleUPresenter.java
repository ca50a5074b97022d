package unnamed;

/**
 * The application's visibility listener: keeps whether the element it follows is shown; dismissing
 * hides it.
 */
public class ModuleUPresenter implements VisibilityListener {
    public boolean visible;

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void dismiss() {
        this.visible = false;
    }
}
