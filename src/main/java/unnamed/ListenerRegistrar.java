/*
 * A Job that also accepts a ChildHandle through attachListener.
 */
package unnamed;

public interface ListenerRegistrar extends Job {
    void attachListener(ChildHandle childHandle);
}
