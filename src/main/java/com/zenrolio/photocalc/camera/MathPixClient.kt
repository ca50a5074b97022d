package com.zenrolio.photocalc.camera

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import com.zenrolio.photocalc.mathpix.MathPixRequest
import com.zenrolio.photocalc.mathpix.MathPixResponse
import java.io.ByteArrayOutputStream
import unnamed.NetworkModule

/**
 * Recognises an equation photo through the backend's MathPix endpoint. A photo whose hash was
 * recognised before is answered from the last result until reset.
 */
class MathPixClient(context: Context, logger: RecognitionLogger) {
    private var lastHash: String? = null
    private var lastResponse: MathPixResponse? = null

    init {
        NetworkModule.context = context.applicationContext
    }

    suspend fun getLatex(bitmap: Bitmap, imageHash: String?): MathPixResponse? {
        if (imageHash != null && imageHash == lastHash) return lastResponse
        val jpeg = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
        val src = "data:image/jpeg;base64," + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)
        val response = NetworkModule.mathPixApi.value.recognize(MathPixRequest(src))
        lastHash = imageHash
        lastResponse = response
        return response
    }

    fun reset() {
        lastHash = null
        lastResponse = null
    }
}
