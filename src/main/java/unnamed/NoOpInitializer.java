/*
 * ContextInitializer whose initialize leaves the given Context untouched.
 */
package unnamed;

import android.content.Context;

public final class NoOpInitializer implements ContextInitializer {
    @Override
    public final void initialize(Context context) {
    }
}
