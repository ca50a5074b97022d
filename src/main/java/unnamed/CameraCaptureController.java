/*
 * Declares the calls that open, pause, resume, cancel and close a capture, and the queries for its
 * state, orientation, count and statistics.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface CameraCaptureController {

    void open();

    int getState();

    void close();

    void pause();

    Set<Integer> getSupportedIds();

    androidx.camera.core.impl.w getConfig();

    void resume();

    int getOrientation();

    Map getStatistics();

    void cancel();

    int getCount();
}
