package unnamed;

/**
 * Exposes a name and the work it does when the main thread is idle; onIdle returns whether it
 * stays registered.
 */
public interface Nameable {
    String getName();

    boolean onIdle();
}
