package unnamed;

/**
 * Builds a screen's scene graph into the holder's view from the components of the key's scope.
 */
public interface ViewTreeBuilder {
    LayoutRoot build(LayoutHolder holder, KeyScope.Key key);
}
