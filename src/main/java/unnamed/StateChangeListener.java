package unnamed;

// Listener for state change events
public interface StateChangeListener {

    // Callback method for state change
    void onStateChanged(int sensorType, boolean isStable);
}
