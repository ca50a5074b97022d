/*
 * A Job that accepts values through offer and errors through handleError.
 */
package unnamed;

public interface ChannelSink<T> extends Job {
    boolean handleError(Throwable cause);

    boolean offer(T value);
}
