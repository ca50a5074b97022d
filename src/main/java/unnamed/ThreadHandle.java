package unnamed;

/**
 * A thread started by a scheduler.
 */
public interface ThreadHandle {
}
