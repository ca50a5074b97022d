package com.zenrolio.photocalc.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.Closeable
import java.io.File
import java.security.MessageDigest

/** Keeps a photo in a temporary JPEG file while it is being recognised. */
class ImageLoader {
    fun createTemporaryFromBitmap(bitmap: Bitmap): TemporaryImage {
        val file = File.createTempFile("equation", ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return TemporaryImage(file)
    }

    class TemporaryImage(val file: File) : Closeable {
        private var segment: Segment? = null

        /** The segment of the whole photo; null when the file holds no image. */
        fun ensureSegment(): Segment? {
            if (segment == null && file.length() > 0) segment = Segment(file)
            return segment
        }

        override fun close() {
            file.delete()
        }
    }

    class Segment(private val file: File) {
        var bitmap: Bitmap? = null
        /** SHA-256 of the JPEG bytes; the same photo gives the same hash. */
        val hash: String by lazy {
            MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        }

        fun prepareBitmap() {
            val jpeg = file.readBytes()
            bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        }
    }
}
