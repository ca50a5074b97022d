/*
 * Opens a mail composer addressed to one recipient. A null subject or body is simply left out of
 * the intent.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Opens the user's e-mail app with a message to the given address.
 */
object EmailSender {
    @JvmStatic
    fun send(activity: Activity, email: String, subject: String?, body: String?) {
        // ACTION_SENDTO with a mailto: URI matches only apps that handle e-mail. The recipient
        // goes in EXTRA_EMAIL as a one-element array.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (body != null) intent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no e-mail app installed, a long toast shows the address so the user can write
            // to it by hand.
            Toast.makeText(activity, email, Toast.LENGTH_LONG).show()
        }
    }
}
