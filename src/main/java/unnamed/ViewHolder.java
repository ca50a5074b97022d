package unnamed;

/**
 * The presenter of a screen component: the component's attachView receives it and binds its views
 * to the presenter's model.
 */
public interface ViewHolder<TModel> {
}
