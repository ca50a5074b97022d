/*
 * Creates a directory and any missing parent directories with the given file attributes,
 * delegating to Files.createDirectories.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class DirectoryCreator {
    public static void createDirectories(Path path, FileAttribute<?>[] attributes) throws IOException {
        Files.createDirectories(path, attributes);
    }
}
