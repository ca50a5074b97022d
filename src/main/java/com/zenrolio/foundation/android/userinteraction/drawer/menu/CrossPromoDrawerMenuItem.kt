/*
 * Shows one cross-promoted app as a drawer text item. The app is chosen by an index read from the
 * item's XML attribute, which also sets the title and the click listener. When the item is
 * attached to a window, it looks up the ancestor CrossPromotionDrawerLayout and registers a
 * display listener. That listener sends an analytics event naming the app each time the drawer
 * reports it is displayed.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout
import com.zenrolio.foundation.android.userinteraction.drawer.R
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.CrossPromoClickListener
import unnamed.CrossPromoDrawerApp
import unnamed.ErrorReporter
import unnamed.KeyValue

/**
 * [CrossPromotionDrawerLayout] drawer item which displays a cross-promoted app
 */
public class CrossPromoDrawerMenuItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : DrawerTextItem(context, attrs, defStyleAttr) {
    val crossPromoApp: CrossPromoDrawerApp

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CrossPromoDrawerMenuItem, 0, 0)
        val appIndex =
            typedArray.getInteger(R.styleable.CrossPromoDrawerMenuItem_crossPromotionDrawerApp, -1)
        typedArray.recycle()

        // The attribute defaults to -1 when absent, so a missing or out-of-range value throws
        // IllegalArgumentException while the view is being inflated.
        require(appIndex in CrossPromoDrawerApp.entries.indices) {
            "crossPromotionDrawerApp is empty or wrong"
        }

        // The attribute value is a position in the enum's declaration order: 0 selects the first
        // declared entry, so reordering the entries changes which app each layout shows.
        crossPromoApp = CrossPromoDrawerApp.entries[appIndex]
        val titleText = context.getString(crossPromoApp.titleResId)
        text = titleText

        setOnClickListener(CrossPromoClickListener(this, context))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // walk up the parent hierarchy to find the hosting drawer layout
        val drawerLayout = generateSequence(parent) { it.parent }
            .filterIsInstance<CrossPromotionDrawerLayout>()
            .firstOrNull()

        if (drawerLayout != null) {
            // The listener reads crossPromoApp each time it fires and sends an event named
            // CrossPromoDrawerListItemDisplay with the app's localized name under the key "app".
            drawerLayout.addDrawerDisplayListener(object : CrossPromotionDrawerLayout.DrawerDisplayListener {
                override fun onDrawerDisplayed(view: View) {
                    val app = crossPromoApp.app
                    val appName = context.getString(app.nameResId)
                    val event = AnalyticsEvent(
                        "CrossPromoDrawerListItemDisplay",
                        arrayOf(KeyValue("app", appName))
                    )
                    Analytics.sendEvent(event)
                }
            })
        } else {
            // The missing layout is only reported, not thrown, so the item still works and handles
            // clicks but sends no display events.
            ErrorReporter.report("CrossPromotionDrawerLayout not found in parent hierarchy")
        }
    }
}
