package unnamed;

import android.app.Activity;

/**
 * What the screen's components may ask of the activity that hosts them: run work on the UI thread
 * bound to the current screen, and tell which layout and gesture handler are in use.
 */
public interface ActivityHost extends KeyboardListenerService {
    void runOnUi(RunnableTask task);

    void post(RunnableTask task);

    void postDelayed(RunnableTask task, int delayMs);

    Activity getActivity();

    boolean isLayoutToggled();

    boolean isMainScreen();

    GestureHandler getGestureHandler();
}
