package unnamed;

/**
 * The application's view binder; it binds nothing of its own.
 */
public class ModulePPresenter implements ModuleP {
    @Override
    public final float toPixels(float dp) {
        return DisplayUnits.toPixels(dp, 1);
    }
}
