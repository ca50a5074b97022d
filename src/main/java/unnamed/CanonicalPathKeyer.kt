/*
 * Maps a file to a VersionCoordinator built from its canonical absolute path, so symlinks and
 * relative segments are resolved first.
 */
package unnamed

import java.io.File

class CanonicalPathKeyer : Function1<File, Coordinator2> {

    override fun invoke(file: File): Coordinator2 {
        val canonicalPath = file.canonicalFile.absolutePath
        return   VersionCoordinator(canonicalPath)
    }

    companion object {
        val DEFAULT = CanonicalPathKeyer()
    }
}
