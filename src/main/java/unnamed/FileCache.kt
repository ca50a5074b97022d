package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads a value of type [T] from a file.
 *
 * This class implements the [Decoder] interface and provides functionality to read
 * from a file with proper resource management. The closed state is tracked through an
 * atomic flag, and reading uses Kotlin's coroutines.
 *
 * @param T The type of data to be decoded from the file
 * @param file The source file to read data from
 * @param serializer The serializer responsible for converting file data to type T
 * @constructor Creates a new FileCache instance with the specified file and serializer
 *
 * @see Decoder
 * @see Serializer
 */
open class FileCache<T>(
    private val file: File,
    private val serializer: Serializer<T>,
) : Decoder<T> {
    /**
     * Indicates whether the current scope has been closed.
     * This prevents operations on closed file cache scopes.
     */
    private val closed = AtomicBoolean(false)

    /**
     * Reads a value from the file using the provided serializer.
     *
     * 1. If the scope is closed, the error is reported
     * 2. Otherwise the file is read with the serializer
     * 3. If the file cannot be found, it is read again when it exists, else the
     *    serializer's default value is returned
     *
     * @return The decoded value of type T, or the default value if the file doesn't exist
     * @throws FileNotFoundException if the file exists but cannot be opened
     */
    private suspend fun readValue(): T? {
        // After close, every read reports the error and yields null instead of touching the file.
        if (closed.get()) {
            ErrorReporter.report("This scope has already been closed.")
            return null
        } else {
            return try {
                // The stream is closed by use whether the serializer returns or throws.
                FileInputStream(file).use { serializer.readFrom(it) }
            } catch (e: FileNotFoundException) {
                // A missing-file error is retried once only if the file exists by now. A second
                // FileNotFoundException is not caught and reaches the caller.
                if (file.exists()) {
                    FileInputStream(file).use { serializer.readFrom(it) }
                } else {
                    // An absent file is not an error and yields the serializer's default.
                    serializer.getDefaultValue()
                }
            }
        }
    }

    /**
     * Implements the decode method from the [Decoder] interface.
     * Delegates to [readValue] to perform the actual reading operation.
     *
     * @return The decoded value of type T
     */
    override suspend fun decode(): T? {
        return readValue()
    }

    /**
     * Closes the current scope, preventing further file cache operations.
     * This implementation uses atomic boolean for thread safety.
     */
    override fun close() {
        // Only a flag is set. Reads already in progress still finish, and close may be called any
        // number of times.
        closed.set(true)
    }
}
