/*
 * Shows a toast with the given message and duration, using the application as context, when it is
 * run.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.widget.Toast
import com.zenrolio.foundation.android.FoundationApplication

public class DebugToastRunnable(private val myActivity: FoundationApplication, private val message: String, private val duration: Int) : Runnable {
    override fun run() {
        Toast.makeText(myActivity, message, duration).show()
    }
}
