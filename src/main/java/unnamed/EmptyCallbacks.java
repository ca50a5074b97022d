package unnamed;

/**
 * The callbacks a runtime provider starts with: none.
 */
public class EmptyCallbacks {
}
