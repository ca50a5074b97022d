/*
 * Immutable holder of one long timestamp given at construction.
 */
package unnamed;

public class ElapsedTime extends EmptyHolder
{
    public final long timestamp;
    
    public ElapsedTime(final long timestamp) {
        this.timestamp = timestamp;
    }
}
