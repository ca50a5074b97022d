/*
 * Has one method that schedules at a long value and one that resets.
 */
package unnamed;

public interface Scheduler {
    void reset();

    void scheduleAt(long j);
}
