/*
 * An HTTP request body backed by a file: its length comes from the file, its media type is fixed
 * at construction, and writeTo streams the file's bytes into a sink.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

public final class FileRequestBody extends HttpRequestBody {
    public final ContentMediaType mediaType;
    public final File file;

    public FileRequestBody(ContentMediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // File.length returns 0 for a missing file, so such a body reports zero length.
        return this.file.length();
    }

    @Override
    public final ContentMediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(final ByteSink sink) {
        try {
            Logger logger = IoLoggers.logger;
            File file = this.file;
            // Each call opens a new stream, so the body can be written more than once.
            StreamSource source = new StreamSource(new FileInputStream(file), IoTimeout.NONE);
            try {
                sink.writeAll(source);
            } catch (Throwable e) {
                // On failure, the source is closed with the original error passed along, and then
                // that error propagates.
                try {
                    throw e;
                } finally {
                    MiscUtilKt.closeFinally(source, e);
                }
            }
            source.close();
        } catch (Throwable thrown) {
            // Checked IOExceptions escape unchanged even though writeTo does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
