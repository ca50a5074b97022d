package unnamed;

/**
 * Where a TaggedLogger sends its lines.
 */
public interface LogSink {
}
