package unnamed;

/**
 * A presenter of a screen component that keeps the object it was made from.
 */
public class ViewModelBase implements ViewHolder<Object> {
    public final Object source;

    public ViewModelBase() {
        this(null);
    }

    public ViewModelBase(Object source) {
        this.source = source;
    }
}
