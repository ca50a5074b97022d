/*
 * Hosts the theme picker, which receives its settings as a parcelable ChangeTheme.Input in the
 * starting intent and returns the chosen theme as a result extra. Nearly everything reads the
 * lazily parsed input, so a missing or mistyped extra fails on first access. onCreate applies the
 * style and orientation, inflates the layout and adds ThemesFragment once. blendThemes
 * interpolates every screen color between prevTheme and selectedTheme by a fraction. finish logs
 * analytics, sets the result and optionally switches night mode, so selectedTheme must be assigned
 * before the screen closes.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import unnamed.DefaultAnalytics
import unnamed.Analytics
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.parcelize.Parcelize
import unnamed.Event2
import unnamed.ArgbEvaluator2
import unnamed.BaseActivity
import unnamed.Property
import unnamed.ThemeFeedback
import unnamed.ThemesFragmentListener
import unnamed.getParcelableExtraCompat

/**
 * Subclasses may override createResultIntent and blendThemes, but finish and isDarkTheme are
 * final, so the logging, result and night-mode order cannot be changed.
 */
open class ThemesActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys: EXTRA_INPUT is read by the input property, EXTRA_THEME is written by
         * createResultIntent.
         */
        private const val EXTRA_INPUT = "EXTRA_INPUT"
        private const val EXTRA_THEME = "EXTRA_THEME"
    }

    class ChangeTheme {

        /**
         * Input model for starting [ThemesActivity].
         *
         * @property theme Currently active theme.
         * @property previews Resources of theme previews.
         * @property screenThemes Resources of theme colors.
         * @property supportsSystemDarkMode Support of day/night mode.
         * @property supportsLandscape Support of landscape orientation.
         * @property ignoreSystemViews Whether not to stylize system UI: status/navigation bars.
         * @property isVibrationEnabled Whether vibration is enabled.
         * @property isSoundEnabled Whether sound is enabled.
         * @property dynamicChanges Supports changing theme dynamically.
         * @property plusThemesEnabled Whether plus themes are enabled.
         */
        @Parcelize
        data class Input @JvmOverloads constructor(
            val theme: Theme,
            val previews: Previews,
            val screenThemes: ScreenThemes = ScreenThemes(),
            val supportsSystemDarkMode: Boolean = false,
            val supportsLandscape: Boolean = false,
            val ignoreSystemViews: Boolean = false,
            val isVibrationEnabled: Boolean? = null,
            val isSoundEnabled: Boolean? = null,
            val dynamicChanges: Boolean = true,
            val plusThemesEnabled: Boolean = true
        ) : Parcelable
    }

    /**
     * Holds four Int values, one per Theme constant.
     */
    @Parcelize
    data class Previews(
        val plusLight: Int,
        val plusDark: Int,
        val modernLight: Int,
        val modernDark: Int
    ) : Parcelable

    /**
     * Style resources applied in onCreate; darkTheme is used when the input theme is dark,
     * lightTheme otherwise. Both are also handed to ThemePalette.
     */
    @Parcelize
    data class ScreenThemes(
        val lightTheme: Int = R.style.Theme_Themes_Light,
        val darkTheme: Int = R.style.Theme_Themes_Dark
    ) : Parcelable

    /**
     * label is the text sent in analytics properties; isDark picks the dark style, night mode and
     * the dark half of every color pair.
     */
    enum class Theme(
        val label: String,
        val isDark: Boolean
    ) {
        PLUS_LIGHT("Plus Light", false),
        PLUS_DARK("Plus Dark", true),
        MODERN_LIGHT("Modern Light", false),
        MODERN_DARK("Modern Dark", true)
    }

    private val layoutId = R.layout.activity_themes

    /**
     * Each view lookup is deferred until first use and is not synchronized, so views must be read
     * on the main thread after setContentView; requireViewById throws if the id is absent from the
     * layout.
     */
    private val rootView: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.root)
    }
    private val backArrow: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageButton>(this, R.id.back_arrow)
    }
    private val title: TextView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<TextView>(this, R.id.title)
    }
    private val actionBar: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<RelativeLayout>(this, R.id.action_bar)
    }
    private val actionBarDivider: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.action_bar_divider)
    }
    private val actionBarShadow: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.action_bar_shadow)
    }
    /**
     * Built on first use from the input styles, so it needs a valid input.
     */
    private val colors: ThemePalette by lazy(LazyThreadSafetyMode.NONE) {
        ThemePalette(this, input.screenThemes.lightTheme, input.screenThemes.darkTheme)
    }

    /**
     * lateinit: reading it before something assigns it throws, and finish, createResultIntent and
     * blendThemes all read it.
     */
    lateinit var selectedTheme: Theme

    /**
     * Parsed once and cached. A missing extra throws IllegalStateException via error, and an extra
     * of another Parcelable type fails the cast.
     */
    val input: ChangeTheme.Input by lazy {
        if (intent.hasExtra(EXTRA_INPUT)) {
            intent.getParcelableExtraCompat(EXTRA_INPUT, Parcelable::class.java) as ChangeTheme.Input
        } else {
            error("Intent does not contain a value with the key: $EXTRA_INPUT.")
        }
    }

    /**
     * Start point of the color blend in blendThemes; it must be assigned before that method runs.
     */
    lateinit var prevTheme: Theme
    private val feedback = ThemeFeedback()
    private val argbEvaluator = ArgbEvaluator2.INSTANCE

    /**
     * The listener is registered in the constructor so it is in place before any fragment
     * attaches, including fragments restored during super.onCreate.
     */
    init {
        val fragmentListener = ThemesFragmentListener(this)
        supportFragmentManager.addFragmentOnAttachListener(fragmentListener)
    }

    /**
     * Analytics, result and night-mode changes all happen before super.finish, so they also run
     * when the back arrow calls finish.
     */
    final override fun finish() {
        // Log event
        if (input.theme == selectedTheme) {
            val event = Event2("ThemeChangeDismiss", Property("current", input.theme.label))
            // Uses the set instance, else the default one, else creates a DefaultAnalytics and
            // stores it as the default so later calls reuse it.
            val analytics = Analytics.instance
                ?: Analytics.defaultInstance
                ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
            analytics.logEvent(event)
        } else {
            val event = Event2(
                "ThemeChange",
                Property("old", input.theme.label),
                Property("new", selectedTheme.label)
            )
            val analytics = Analytics.instance
                ?: Analytics.defaultInstance
                ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
            analytics.logEvent(event)
        }

        // Send result
        setResult(RESULT_OK, createResultIntent())

        // Update night mode
        if (input.supportsSystemDarkMode) {
            // Only when system dark mode is supported: a dark selection forces AppCompat night
            // mode on for the app, a light one forces it off.
            AppCompatDelegate.setDefaultNightMode(
                when {
                    selectedTheme.isDark -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_NO
                }
            )
        }

        // Called last so the result set above is delivered.
        super.finish()
    }

    /**
     * Reflects the theme the screen was opened with, not the current selection.
     */
    final override fun isDarkTheme(): Boolean = input.theme.isDark

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup screen appearance
        val themeId = when {
            input.theme.isDark -> input.screenThemes.darkTheme
            else -> input.screenThemes.lightTheme
        }
        // Style and orientation are applied before super.onCreate and setContentView so the
        // inflated views use the chosen theme.
        setTheme(themeId)
        // Without landscape support the screen is held in portrait, the user-rotatable variant.
        requestedOrientation = when {
            input.supportsLandscape -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        // Inflate views
        setContentView(layoutId)
        // Window insets on the root view are handled by ThemesWindowInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, ThemesWindowInsetsListener(this))
        // Passes the nullable vibration and sound flags straight through.
        feedback.update(this, input.isVibrationEnabled, input.isSoundEnabled)

        backArrow.setOnClickListener {
            finish()
        }

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            val themesFragment = ThemesFragment().apply { this.input = this@ThemesActivity.input }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, themesFragment)
                .commit()
        }
    }

    /**
     * Stores the enum name, for example MODERN_DARK gives "MODERN_DARK", since Theme does not
     * override toString.
     */
    open fun createResultIntent(): Intent = Intent().putExtra(EXTRA_THEME, selectedTheme.toString())

    /**
     * Every color pair is chosen from the prevTheme and selectedTheme properties of the activity,
     * with the previous theme's color as start and the selected theme's color as end of the
     * evaluation.
     */
    open fun blendThemes(prevTheme: Theme, selectedTheme: Theme?, fraction: Float) {
        // Background
        val prevColor = if (this.prevTheme.isDark) {
            colors.backgroundDark
        } else {
            colors.backgroundLight
        }
        val selectedColor = if (this.selectedTheme.isDark) {
            colors.backgroundDark
        } else {
            colors.backgroundLight
        }
        // Example: prevTheme PLUS_LIGHT and selectedTheme MODERN_DARK evaluate from
        // backgroundLight to backgroundDark.
        rootView.setBackgroundColor(argbEvaluator.evaluate(fraction, prevColor, selectedColor))

        // Title
        val prevFontColor = if (this.prevTheme.isDark) {
            colors.titleDark
        } else {
            colors.titleLight
        }
        val selectedFontColor = if (this.selectedTheme.isDark) {
            colors.titleDark
        } else {
            colors.titleLight
        }
        val titleColor = argbEvaluator.evaluate(fraction, prevFontColor, selectedFontColor) as Int
        // Unlike the tint, the arrow background is not blended; it switches at once with the
        // selected theme.
        backArrow.background = if (this.selectedTheme.isDark) {
            colors.secondaryFont
        } else {
            colors.primaryFont
        }
        // The same interpolated color tints the arrow and colors the title text.
        backArrow.imageTintList = ColorStateList.valueOf(titleColor)
        title.setTextColor(titleColor)

        // Action bar
        val prevActionBarColor = if (this.prevTheme.isDark) {
            colors.actionBarDark
        } else {
            colors.actionBarLight
        }
        val selectedActionBarColor = if (this.selectedTheme.isDark) {
            colors.actionBarDark
        } else {
            colors.actionBarLight
        }
        // Action bar and divider follow the same light/dark pairing as the background.
        actionBar.setBackgroundColor(
            argbEvaluator.evaluate(fraction, prevActionBarColor, selectedActionBarColor)
        )

        // Divider view
        val prevDividerColor = if (this.prevTheme.isDark) {
            colors.actionBarDividerDark
        } else {
            colors.actionBarDividerLight
        }
        val selectedDividerColor = if (this.selectedTheme.isDark) {
            colors.actionBarDividerDark
        } else {
            colors.actionBarDividerLight
        }
        actionBarDivider.setBackgroundColor(
            argbEvaluator.evaluate(fraction, prevDividerColor, selectedDividerColor)
        )

        // Shadow view
        val prevShadowTopColor = if (this.prevTheme.isDark) {
            colors.actionBarShadowTopDark
        } else {
            colors.actionBarShadowTopLight
        }
        val selectedShadowTopColor = if (this.selectedTheme.isDark) {
            colors.actionBarShadowTopDark
        } else {
            colors.actionBarShadowTopLight
        }
        val shadowTopColor = argbEvaluator.evaluate(
            fraction.toFloat(),
            prevShadowTopColor,
            selectedShadowTopColor
        ) as Int
        val prevShadowBottomColor = if (this.prevTheme.isDark) {
            colors.actionBarShadowBottomDark
        } else {
            colors.actionBarShadowBottomLight
        }
        val selectedShadowBottomColor = if (this.selectedTheme.isDark) {
            colors.actionBarShadowBottomDark
        } else {
            colors.actionBarShadowBottomLight
        }
        // Top and bottom shadow colors are blended separately and set as the gradient's two stops;
        // a background that is not a GradientDrawable is left unchanged.
        val shadowBottomColor = argbEvaluator.evaluate(
            fraction.toFloat(),
            prevShadowBottomColor,
            selectedShadowBottomColor
        ) as Int
        (actionBarShadow.background as? GradientDrawable)?.colors =
            intArrayOf(shadowTopColor, shadowBottomColor)

        // Status
        if (!input.ignoreSystemViews) {
            // Skipped entirely when ignoreSystemViews is set, which also skips the navigation bar
            // block nested inside.
            val prevStatusBarColor = if (this.prevTheme.isDark) {
                colors.statusBarDark
            } else {
                colors.statusBarLight
            }
            val selectedStatusBarColor = if (this.selectedTheme.isDark) {
                colors.statusBarDark
            } else {
                colors.statusBarLight
            }
            window.statusBarColor =
                argbEvaluator.evaluate(fraction, prevStatusBarColor, selectedStatusBarColor) as Int
            // Icon appearance is not blended: light status bar icons flip as soon as the selected
            // theme changes, dark selection meaning a non-light status bar.
            val isStatusBarLight = !this.selectedTheme.isDark
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                isStatusBarLight

            // Navigation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // Navigation bar colors are applied only on API level 27 and above.
                val prevNavBarColor = if (this.prevTheme.isDark) {
                    colors.navigationBarDark
                } else {
                    colors.navigationBarLight
                }
                val selectedNavBarColor = if (this.selectedTheme.isDark) {
                    colors.navigationBarDark
                } else {
                    colors.navigationBarLight
                }
                window.navigationBarColor =
                    argbEvaluator.evaluate(fraction, prevNavBarColor, selectedNavBarColor) as Int
                // Like the status bar, the light navigation bar flag follows the selected theme
                // directly rather than the fraction.
                val isNavBarLight = !this.selectedTheme.isDark
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
                    isNavBarLight
            }
        }
    }
}
