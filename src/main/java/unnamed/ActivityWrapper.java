package unnamed;

public class ActivityWrapper extends HandleWrapper {
    public final ActivityHandle delegate;

    public ActivityWrapper(ActivityHandle activityHandle) {
        super(activityHandle);
        this.delegate = activityHandle;
    }

    @Override
    public final ComponentHandle getHandle() {
        // Returns the handle passed to the constructor, typed as ActivityHandle.
        return this.delegate;
    }
}
