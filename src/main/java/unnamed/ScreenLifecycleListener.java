package unnamed;

/**
 * A presenter type that components bound by AppServicesModule are attached to as well.
 */
public interface ScreenLifecycleListener {
}
