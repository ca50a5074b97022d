package app.ui;

/**
 * Receives the lifecycle events BaseActivity forwards to its lifecycleListeners.
 */
public interface ActivityLifecycleListener {
    void onCreate();

    void onStart();

    void onResume();

    void onNewIntent();

    void onPause();

    void onStop();

    void onDestroy();
}
