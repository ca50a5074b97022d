package unnamed

import java.io.File

/**
 * Storage backed by a file.
 *
 * @param T the type of data stored.
 * @param serializer Serializer that can write data of type `T` to
 * (and read data of type `T` from) the file.
 * @param produceFile Function that creates the coordinator for the canonical file.
 * @param fileProvider Function that returns the file to back this storage.
 *   There should be at most one open instance per file at any point in time.
 */
class FileDataStoreFactory<T>(
    private val serializer: DataSerializer<T>,
    private val produceFile: (File) -> Coordinator2 = CanonicalPathKeyer.DEFAULT,
    private val fileProvider: () -> File,
) : DataStorage<T> {

    override fun create(): FileStorageConnection<T> = run {
        // The canonical file makes different paths to one file give the same key.
        val file = fileProvider().canonicalFile

        // The lock and set live in the companion, so the check covers every instance in the
        // process.
        synchronized(activeFilesLock) {
            val canonicalPath = file.absolutePath
            // A second create for a path still in the set throws IllegalStateException.
            check(!activeFiles.contains(canonicalPath)) {
                "There are multiple DataStores active for the same file: $canonicalPath. You " +
                        "should either maintain your DataStore as a singleton or confirm that " +
                        "there is no two DataStore's active on the same file (by confirming that " +
                        "the scope is cancelled)."
            }
            // The path stays in the set until something removes it.
            activeFiles.add(canonicalPath)
        }

        FileStorageConnection(
            file,
            serializer,
            produceFile(file),
            FileCloseAction(file)
        )
    }

    companion object {
        private val activeFilesLock = Any()
        private val activeFiles = mutableSetOf<String>()
    }
}
