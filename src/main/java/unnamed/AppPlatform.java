package unnamed;

import java.util.Collections;

/**
 * Facts about the device the app runs on, detected once and kept, and the reporter of errors that
 * the code survives.
 */
public final class AppPlatform {
    public static final AppPlatform INSTANCE = new AppPlatform();
    /**
     * Zero until detected.
     */
    public int processorCount;

    public static AppPlatform getInstance() {
        return INSTANCE;
    }

    public int detectProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public PlatformErrorReporter getErrorReporter() {
        return new PlatformErrorReporter();
    }

    /**
     * Reports an error under a title.
     */
    public static final class PlatformErrorReporter {
        public void report(String title, Throwable error) {
            new ErrorReporter().reportException(error, Collections.singletonMap("title", title));
        }
    }
}
