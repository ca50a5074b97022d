/*
 * A Runnable whose run invokes the static O method of class m3.
 */
package unnamed;

public final class FlushRunnable implements Runnable {
    @Override
    public final void run() {
        com.inmobi.media.m3.O();
    }
}
