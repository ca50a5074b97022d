/*
 * Smoothly scrolls a ScrollView vertically to the target's top offset within its parent; any other
 * kind of source view is left alone.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.view.View
import android.widget.ScrollView

internal fun smoothScrollToTarget(source: View, target: View) {
    if (source is ScrollView) {
        source.smoothScrollTo(0, target.top)
    }
}
