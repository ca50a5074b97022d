package unnamed;

/**
 * A screen the calculator's screen factories build.
 */
public interface Screen {
}
