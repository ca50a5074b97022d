/*
 * Contract for something that can be stopped and asked whether it already is.
 */
package unnamed;

public interface Stoppable {
    boolean isStopped();

    void stop();
}
