/*
 * Supplies a color by resolving the stored theme attribute against the given context each time it
 * is invoked.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Context
import androidx.annotation.AttrRes
import theme.resolveAttrData

internal class AccentColorInitializer(
    private val context: Context,
    @AttrRes private val attr: Int
) : () -> Int {
    override fun invoke(): Int = context.resolveAttrData(attr)
}
