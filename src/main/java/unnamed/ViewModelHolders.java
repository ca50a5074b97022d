/*
 * Creates a holder from an owner that must also implement ViewModelStoreOwner.
 */
package unnamed;

public abstract class ViewModelHolders {
    public static ViewModelHolder create(LifecycleOwner owner) {
        return new ViewModelHolder(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
