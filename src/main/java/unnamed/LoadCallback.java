package unnamed;

/**
 * Told once the calculator's saved state has loaded.
 */
public interface LoadCallback {
    void onLoaded();
}
