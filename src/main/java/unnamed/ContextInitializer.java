package unnamed;

import android.content.Context;

/**
 * Prepares something with a context when an activity scope is filled.
 */
public interface ContextInitializer {
    void initialize(Context context);
}
