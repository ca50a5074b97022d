/*
 * A runnable that, when executed, shows a toast with its message and duration through the given
 * application context, just as ToastRunnable does.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.widget.Toast
import com.zenrolio.foundation.android.BaseApplication

internal class ToastRunnableAlt(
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
