package unnamed;

/**
 * The main screen as its components see it: the other components of the screen by type.
 */
public interface MainActivityHost {
    <TPart> TPart getComponent(Class<TPart> type);
}
