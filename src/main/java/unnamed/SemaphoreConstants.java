/*
 * Constants for a segment-based semaphore: four marker objects for cell states and two sizes read
 * from system properties.
 */
package unnamed;

public final class SemaphoreConstants {
    /**
     * Both sizes are fixed when this class is first initialised, because they are static finals.
     */
    public static final int MAX_SPIN_CYCLES = SystemProperties.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final SemaphoreSymbol PERMIT = new SemaphoreSymbol("PERMIT");
    public static final SemaphoreSymbol TAKEN = new SemaphoreSymbol("TAKEN");
    public static final SemaphoreSymbol BROKEN = new SemaphoreSymbol("BROKEN");
    public static final SemaphoreSymbol CANCELLED = new SemaphoreSymbol("CANCELLED");
    public static final int SEGMENT_SIZE = SystemProperties.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
