/*
 * Defers a toast: when run, it shows the stored message for the stored duration, using the
 * application context it was given.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.widget.Toast
import com.zenrolio.foundation.android.BaseApplication

internal class ToastRunnable(
    private val context: BaseApplication,
    private val message: String,
    private val duration: Int,
) : Runnable {
    override fun run() {
        Toast
            .makeText(context, message, duration)
            .show()
    }
}
