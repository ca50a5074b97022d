/*
 * Builds the calculator's navigation drawer content and fills it in once the start drawer is open.
 * run inflates the layout on a background dispatcher, waits for the drawer to open, fills the
 * cross-promotion app list when a list was given, and only then adds the inflated view to the
 * container. Each drawer view is stored in a field of CalculatorMainActivity. Each entry is then
 * shown or hidden by whether the activity returns the matching feature service and by the license
 * and purchase checks on ratingPrompt.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import com.zenrolio.calculator.droidphone.CalculatorMainActivity
import com.zenrolio.calculator.droidphone.R
import com.zenrolio.foundation.android.userinteraction.drawer.ContinuationDrawerListener
import com.zenrolio.foundation.crosspromotion.CrossPromoApp
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerListenerRemover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.zenrolio.foundation.android.userinteraction.drawer.R as DrawerR

class CrossPromotionDrawerInit(
    private val layout: CrossPromotionDrawerLayout,
    private val apps: List<CrossPromoApp>?,
    private val container: ViewGroup,
    private val host: ActivityHolder,
    private val layoutId: Int,
) {
    /**
     * After withContext the rest of the body runs back on the caller's dispatcher and changes
     * views, so run has to be called from a coroutine on the main thread.
     */
    suspend fun run() {
        // Inflate the drawer content off the main thread
        val drawerContent = withContext(Dispatchers.Default) {
            // Passing container with attachToRoot false gives the view its layout params without
            // attaching it; it is added at the end of the cross-promotion step, after the wait.
            LayoutInflater.from(layout.context).inflate(layoutId, container, false)
        }
        // Suspend until the start drawer is open
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = ContinuationDrawerListener(layout, continuation)
            // The cancellation handler is set up before the listener is added, so a cancelled wait
            // hands the layout and listener to DrawerListenerRemover.
            continuation.invokeOnCancellation(DrawerListenerRemover(layout, listener))
            // If the drawer is already open, the coroutine resumes at once and no listener is
            // registered.
            if (layout.isDrawerOpen(GravityCompat.START)) {
                continuation.resume(Unit)
            } else {
                layout.addDrawerListener(listener)
            }
        }
        val crossApps = apps
        // A null list leaves cross-promotion untouched, while an empty list still enables it with
        // no items.
        if (crossApps != null) {
            layout.setCrossPromotionEnabled(true)
            // Skip the app that is currently running
            val items = crossApps.filter { layout.context.packageName != it.packageName }.map(::CalculatorDrawerItemData)
            // The expanded state is read before setupCrossPromotionView and then passed to
            // setApps.
            val appListExpanded = layout.isAppListExpanded
            layout.setupCrossPromotionView()
            // Throws if the app list view is not found after setup.
            val appList = layout.findViewById<CrossPromoDrawerPlusAppListView>(DrawerR.id.cross_promotion_app_list)!!
            appList.setApps(items, appListExpanded)
            appList.setDrawerItemClickListener(CrossPromoClickListener(layout))
            appList.setOnClickListener(LongToastAction(layout, 1))
        }
        container.addView(drawerContent)

        // Throws ClassCastException if the host activity is not a CalculatorMainActivity.
        val activity = host.activity as CalculatorMainActivity
        activity.drawerTitleText = drawerContent.findViewById(R.id.drawer_debug_menu)
        activity.subscriptionItem = drawerContent.findViewById(R.id.drawer_item_pro_mode_button)
        activity.drawerSwitch = drawerContent.findViewById(R.id.drawer_item_pro_mode_switch)
        activity.drawerText1 = drawerContent.findViewById(R.id.drawer_item_settings)
        activity.drawerText2 = drawerContent.findViewById(R.id.drawer_item_photocalc)
        activity.drawerText3 = drawerContent.findViewById(R.id.drawer_item_themes)
        activity.drawerText4 = drawerContent.findViewById(R.id.drawer_item_upgrade)
        activity.drawerText5 = drawerContent.findViewById(R.id.drawer_item_feedback)
        activity.drawerText6 = drawerContent.findViewById(R.id.drawer_item_help)
        activity.drawerText7 = drawerContent.findViewById(R.id.drawer_item_privacy)
        activity.moreAppsContainer = drawerContent.findViewById(R.id.drawer_layout_more_apps)
        // The sudoku and block puzzle entries are looked up inside the more-apps container, not in
        // the whole drawer.
        activity.drawerText8 = activity.moreAppsContainer.findViewById(R.id.drawer_item_sudoku)
        activity.drawerText9 = activity.moreAppsContainer.findViewById(R.id.drawer_item_block_puzzle)
        activity.drawerTitleText.setOnClickListener(DebugMenuClickAction(activity, 0))
        activity.applyDrawerTheme(drawerContent)

        val proModeSwitch = activity.drawerSwitch
        if (proModeSwitch != null) {
            val proMode = activity.getService(ProModeFeature::class.java)
            val proModeEnabled = proMode != null && proMode.isEnabled
            val subscriptionEnabled = SubscriptionFlags.isSubscriptionEnabled()
            val isProVersion = activity.ratingPrompt.isLicensed()
            // With the subscription flag off, an enabled pro mode shows the switch whatever the
            // license. With the flag on, the switch shows only for a licensed user, and otherwise
            // it is hidden.
            if (proModeEnabled && (!subscriptionEnabled || isProVersion)) {
                // Even when visible, the switch allows changes only for a licensed user whose pro
                // mode service also allows switching.
                val allowSwitch = isProVersion && proMode!!.isSwitchAllowed()
                proModeSwitch.visibility = View.VISIBLE
                proModeSwitch.setAllowSwitch(allowSwitch)
                proModeSwitch.setOnClickListener(null)
                proModeSwitch.setChecked(proMode!!.isProModeOn())
                proModeSwitch.setOnClickListener(ProModeSwitchClickAction(activity, 0))
                // With the inner toggle not clickable, taps go to the outer switch view and its
                // click listener.
                proModeSwitch.toggle.isClickable = false
            } else {
                proModeSwitch.visibility = View.GONE
            }
        }

        activity.getService(SubscriptionFeature::class.java)
        val isProVersion = activity.ratingPrompt.isLicensed()
        val subscriptionEnabled = SubscriptionFlags.isSubscriptionEnabled()
        // For example, the flag on with an unlicensed user shows the item, while a licensed user
        // hides it. The text is still set whenever the flag is on.
        activity.subscriptionItem.visibility = if (subscriptionEnabled && !isProVersion) View.VISIBLE else View.GONE
        if (subscriptionEnabled) {
            activity.subscriptionItem.setText(activity.getString(R.string.subscription_discount_banner_pro_title, 30))
        }

        val settings = activity.getService(SettingsFeature::class.java)
        if (settings != null) {
            activity.drawerText1.visibility = View.VISIBLE
            activity.drawerText1.setOnClickListener(SettingsClickAction(activity, 1))
        } else {
            activity.drawerText1.visibility = View.GONE
        }
        activity.hideBanner()

        val themes = activity.getService(ThemesFeature::class.java)
        if (themes != null) {
            activity.drawerText3.visibility = View.VISIBLE
            activity.drawerText3.setOnClickListener(ClickHandler4(activity, 1))
        } else {
            activity.drawerText3.visibility = View.GONE
        }

        // This result also gates the more-apps section below, which needs an upgrade to be
        // available as well as an enabled entry.
        val upgradeAvailable = activity.ratingPrompt.isBuyAvailable() && activity.ratingPrompt.canPurchaseNow()
        if (upgradeAvailable) {
            activity.drawerText4.visibility = View.VISIBLE
            activity.drawerText4.setOnClickListener(UpgradeClickAction(activity, 0))
        } else {
            activity.drawerText4.visibility = View.GONE
        }

        // Feedback is the only entry shown with no condition.
        activity.drawerText5.visibility = View.VISIBLE
        activity.drawerText5.setOnClickListener(FeedbackClickAction(activity, 0))

        val help = activity.getService(HelpFeature::class.java)
        if (help != null) {
            activity.drawerText6.visibility = View.VISIBLE
            activity.drawerText6.setOnClickListener(HelpClickAction(activity))
        } else {
            activity.drawerText6.visibility = View.GONE
        }

        val privacy = activity.getService(PrivacyFeature::class.java)
        // Privacy needs both the service and its own shouldShow check.
        if (privacy != null && privacy.shouldShow()) {
            activity.drawerText7.visibility = View.VISIBLE
            activity.drawerText7.setOnClickListener(PrivacyClickAction(privacy, 0))
        } else {
            activity.drawerText7.visibility = View.GONE
        }

        val sudoku = activity.getService(SudokuFeature::class.java)
        val sudokuEnabled = sudoku != null && sudoku.isEnabled
        val blockPuzzle = activity.getService(BlockPuzzleFeature::class.java)
        val blockPuzzleEnabled = blockPuzzle != null && blockPuzzle.isEnabled
        // The "more apps" section is shown only when at least one of its entries is enabled
        if (upgradeAvailable && (sudokuEnabled || blockPuzzleEnabled)) {
            activity.moreAppsContainer.visibility = View.VISIBLE
        } else {
            activity.moreAppsContainer.visibility = View.GONE
        }
        // Each entry's visibility is set on its own, but a visible entry stays off screen while
        // its container is GONE.
        if (sudokuEnabled) {
            activity.drawerText8.visibility = View.VISIBLE
        } else {
            activity.drawerText8.visibility = View.GONE
        }
        if (blockPuzzleEnabled) {
            activity.drawerText9.visibility = View.VISIBLE
        } else {
            activity.drawerText9.visibility = View.GONE
        }
    }
}
