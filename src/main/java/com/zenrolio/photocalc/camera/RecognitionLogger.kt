package com.zenrolio.photocalc.camera

import android.util.Log

/** Counts the recognitions of one equation sheet in the log. */
class RecognitionLogger {
    private var count = 0

    fun logRecognize() {
        count++
        Log.d("Photocalc", "recognition #$count")
    }
}
