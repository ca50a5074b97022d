/*
 * Callback that receives event entries and reports a timer bundle, duration and count.
 */
package unnamed;

public interface SessionCallback {

    void onEvent(EventPayload.Entry entry);

    TagBundle getTimer();

    long getDuration();

    int getCount();
}
