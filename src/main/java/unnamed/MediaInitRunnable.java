/*
 * A Runnable that only calls one static method of an external media package; the thread it runs on
 * depends on where it is posted.
 */
package unnamed;

public final class MediaInitRunnable
implements Runnable {
    @Override
    public final void run() {
        com.inmobi.media.m3.I();
    }
}
