/*
 * Provider in which kind chooses the executor: 0 returns ExecutorsRegistrar.c(), and any other
 * value a single-thread scheduled executor.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements Provider {
    
    public final int kind;
    
    public ExecutorProvider(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return ExecutorsRegistrar.c();
            }
            default: {
                // Each get() call here creates a new executor rather than reusing one.
                return Executors.newSingleThreadScheduledExecutor();
            }
        }
    }
    
}
