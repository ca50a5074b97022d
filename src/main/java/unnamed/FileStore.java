/*
 * Abstraction over file operations: delete, existence, length, directory creation, rename, and
 * opening readers, append writers and overwrite writers. DEFAULT is a shared FileStoreImpl.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public interface FileStore {
    public static final FileStoreImpl DEFAULT = new FileStoreImpl();

    void delete(File file);

    boolean exists(File file);

    ReadableFile openReader(File file) throws FileNotFoundException;

    OutputStreamSink openAppendWriter(File file);

    OutputStreamSink openWriter(File file);

    void mkdirs(File file);

    void rename(File file, File file2);

    long length(File file);
}
