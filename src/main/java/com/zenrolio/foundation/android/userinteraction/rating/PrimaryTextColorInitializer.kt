/*
 * Supplies a color by resolving the stored color resource through ContextCompat, which respects
 * the context's theme on each call.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

internal class PrimaryTextColorInitializer(
    private val context: Context,
    @ColorRes private val colorRes: Int
) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(context, colorRes)
}
