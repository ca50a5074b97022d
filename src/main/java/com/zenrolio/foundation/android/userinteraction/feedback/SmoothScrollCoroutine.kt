/*
 * Marks a TextView label as required by replacing its text with a spannable built from the current
 * text plus a suffix.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.zenrolio.foundation.android.userinteraction.R
import unnamed.ThemeAttrs

// Appends the suffix and tints its last character with the theme's asterisk color
internal inline fun TextView.addAsterisks(string: String) {
    // toString drops any spans the text already had, and the span covers only the final character,
    // so with " *" just the asterisk is colored.
    val builder = SpannableStringBuilder(this.text.toString() + string)
    val asteriskColor =
        ThemeAttrs.resolveColor(this.context, R.attr.redistFeedbackAsteriskColor)
    builder.setSpan(
        ForegroundColorSpan(asteriskColor),
        builder.length - 1,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = builder
}
