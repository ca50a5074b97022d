/*
 * Filename filter that passes each directory and name, unchanged, to
 * CrashlyticsReportPersistence.b and returns its answer.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String filename) {
        return CrashlyticsReportPersistence.b(dir, filename);
    }
}
