package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import com.zenrolio.calculator.droidphone.R
import com.zenrolio.foundation.android.userinteraction.drawer.ContinuationDrawerListener
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoApp
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerListenerRemover
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.zenrolio.foundation.android.userinteraction.drawer.R as DrawerR

/**
 * Fills the drawer lazily. Its content is inflated up front, but only wired into the activity
 * after the start drawer has been opened at least once.
 */
class CrossPromotionDrawerInit(
    private val layout: CrossPromotionDrawerLayout,
    private val apps: List<CrossPromoApp>?,
    private val container: ViewGroup,
    private val host: ActivityHolder,
    private val layoutId: Int,
) {
    /**
     * withContext returns to the caller's dispatcher, so all view work after inflation runs where
     * run() was called.
     */
    suspend fun run() {
        // Inflate the drawer content off the main thread
        val drawerContent = withContext(Dispatchers.Default) {
            // attachToRoot is false, so container only supplies layout params here; the view is
            // attached later by addView.
            LayoutInflater.from(layout.context).inflate(layoutId, container, false)
        }
        // Suspend until the start drawer is open
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = ContinuationDrawerListener(layout, continuation)
            // If the coroutine is cancelled while waiting, the listener is removed so layout no
            // longer holds the continuation.
            continuation.invokeOnCancellation(DrawerListenerRemover(layout, listener))
            // An already open drawer sends no open event, so resume at once and never register the
            // listener.
            if (layout.isDrawerOpen(GravityCompat.START)) {
                continuation.resume(Unit)
            } else {
                layout.addDrawerListener(listener)
            }
        }
        val crossApps = apps
        if (crossApps != null) {
            layout.setCrossPromotionEnabled(true)
            // Skip the app that is currently running
            val items = crossApps.filter { packageInfoOf(layout.context).packageName != it.app.packageName }.map(::CalculatorDrawerItemData)
            // Read before setupCrossPromotionView so that setApps receives the expansion state as
            // it was before setup.
            val appListExpanded = layout.isAppListExpanded
            layout.setupCrossPromotionView()
            val appList = layout.findViewById<CrossPromoDrawerPlusAppListView>(DrawerR.id.cross_promotion_app_list)
            appList.setApps(items, appListExpanded)
            appList.setDrawerItemClickListener(MemoryButtonsListener(layout))
            appList.setOnClickListener(LongToastAction(layout, 1))
        }
        // Everything below looks views up on drawerContent directly, so it does not depend on this
        // attach order.
        container.addView(drawerContent)

        val activity = host.activity
        activity.debugMenuItem = drawerContent.findViewById(R.id.drawer_debug_menu)
        activity.proModeButton = drawerContent.findViewById(R.id.drawer_item_pro_mode_button)
        activity.proModeSwitch = drawerContent.findViewById(R.id.drawer_item_pro_mode_switch)
        activity.settingsItem = drawerContent.findViewById(R.id.drawer_item_settings)
        activity.photocalcItem = drawerContent.findViewById(R.id.drawer_item_photocalc)
        activity.themesItem = drawerContent.findViewById(R.id.drawer_item_themes)
        activity.upgradeItem = drawerContent.findViewById(R.id.drawer_item_upgrade)
        activity.feedbackItem = drawerContent.findViewById(R.id.drawer_item_feedback)
        activity.helpItem = drawerContent.findViewById(R.id.drawer_item_help)
        activity.privacyItem = drawerContent.findViewById(R.id.drawer_item_privacy)
        activity.moreAppsLayout = drawerContent.findViewById(R.id.drawer_layout_more_apps)
        // These two are searched only inside moreAppsLayout, so the layout must nest them under
        // it.
        activity.sudokuItem = activity.moreAppsLayout.findViewById(R.id.drawer_item_sudoku)
        activity.blockPuzzleItem = activity.moreAppsLayout.findViewById(R.id.drawer_item_block_puzzle)
        activity.debugMenuItem.setOnClickListener(DebugMenuClickAction(activity, 0))
        activity.initDrawerView(drawerContent)

        val proModeSwitch = activity.proModeSwitch
        if (proModeSwitch != null) {
            val proMode = activity.getFeature(ProModeFeature::class.java)
            val proModeEnabled = proMode != null && proMode.isEnabled
            val subscriptionEnabled = SubscriptionFlags.isSubscriptionEnabled()
            val isProVersion = activity.appConfig.isProVersion()
            // The switch shows only when the feature is on and either subscriptions are off or
            // this is the pro version; allowSwitch additionally requires the pro version.
            if (proModeEnabled && (!subscriptionEnabled || isProVersion)) {
                val allowSwitch = isProVersion && proMode!!.isSwitchAllowed()
                proModeSwitch.visibility = View.VISIBLE
                proModeSwitch.setAllowSwitch(allowSwitch)
                // The click listener is detached while the initial checked state is set and
                // reattached afterwards.
                proModeSwitch.setOnClickListener(null)
                proModeSwitch.setChecked(proMode!!.isProModeOn())
                proModeSwitch.setOnClickListener(ProModeSwitchClickAction(activity, 0))
                // The inner toggle does not take clicks, so they fall through to the switch's own
                // click listener.
                proModeSwitch.toggle.isClickable = false
            } else {
                proModeSwitch.visibility = View.GONE
            }
        }

        activity.getFeature(SubscriptionFeature::class.java)
        val isProVersion = activity.appConfig.isProVersion()
        val subscriptionEnabled = SubscriptionFlags.isSubscriptionEnabled()
        // Visible only to non-pro users while subscriptions are enabled; the title is still set
        // when the button is hidden.
        activity.proModeButton.visibility = if (subscriptionEnabled && !isProVersion) View.VISIBLE else View.GONE
        if (subscriptionEnabled) {
            activity.proModeButton.setText(activity.getString(R.string.subscription_discount_banner_pro_title, 30))
        }

        val settings = activity.getFeature(SettingsFeature::class.java)
        if (settings != null) {
            activity.settingsItem.visibility = View.VISIBLE
            activity.settingsItem.setOnClickListener(SettingsClickAction(activity, 1))
        } else {
            activity.settingsItem.visibility = View.GONE
        }
        activity.setupPhotocalcItem()

        val themes = activity.getFeature(ThemesFeature::class.java)
        if (themes != null) {
            activity.themesItem.visibility = View.VISIBLE
            activity.themesItem.setOnClickListener(ThemesClickAction(activity, 1))
        } else {
            activity.themesItem.visibility = View.GONE
        }

        // Also gates the "more apps" section below.
        val upgradeAvailable = activity.appConfig.isUpgradeAllowed() && activity.appConfig.isUpgradeSupported()
        if (upgradeAvailable) {
            activity.upgradeItem.visibility = View.VISIBLE
            activity.upgradeItem.setOnClickListener(UpgradeClickAction(activity, 0))
        } else {
            activity.upgradeItem.visibility = View.GONE
        }

        // Feedback has no feature check and is always shown.
        activity.feedbackItem.visibility = View.VISIBLE
        activity.feedbackItem.setOnClickListener(FeedbackClickAction(activity, 0))

        val help = activity.getFeature(HelpFeature::class.java)
        if (help != null) {
            activity.helpItem.visibility = View.VISIBLE
            activity.helpItem.setOnClickListener(HelpClickAction(activity))
        } else {
            activity.helpItem.visibility = View.GONE
        }

        val privacy = activity.getFeature(PrivacyFeature::class.java)
        // Needs both the feature and its own shouldShow consent.
        if (privacy != null && privacy.shouldShow()) {
            activity.privacyItem.visibility = View.VISIBLE
            activity.privacyItem.setOnClickListener(PrivacyClickAction(privacy, 0))
        } else {
            activity.privacyItem.visibility = View.GONE
        }

        val sudoku = activity.getFeature(SudokuFeature::class.java)
        val sudokuEnabled = sudoku != null && sudoku.isEnabled
        val blockPuzzle = activity.getFeature(BlockPuzzleFeature::class.java)
        val blockPuzzleEnabled = blockPuzzle != null && blockPuzzle.isEnabled
        // The "more apps" section is shown only when at least one of its entries is enabled
        if (upgradeAvailable && (sudokuEnabled || blockPuzzleEnabled)) {
            activity.moreAppsLayout.visibility = View.VISIBLE
        } else {
            activity.moreAppsLayout.visibility = View.GONE
        }
        // Item visibility is set regardless of the section; a gone section hides enabled items
        // too.
        if (sudokuEnabled) {
            activity.sudokuItem.visibility = View.VISIBLE
        } else {
            activity.sudokuItem.visibility = View.GONE
        }
        if (blockPuzzleEnabled) {
            activity.blockPuzzleItem.visibility = View.VISIBLE
        } else {
            activity.blockPuzzleItem.visibility = View.GONE
        }
    }
}
