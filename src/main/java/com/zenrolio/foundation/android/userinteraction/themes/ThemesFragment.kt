/*
 * Shows four ThemePreview tiles and keeps track of the selected tile and the one selected before
 * it. A spring animation moves `progress` through 0..100. `applyProgress` turns that into a blend
 * fraction and passes it to every tile's `updateState`. When `input.dynamicChanges` is set, it
 * also blends the activity theme, the border colour and the label colour between `prevTheme` and
 * `selectedTheme`. `onCreateView` has to set `screenTheme` before `onViewCreated` reads it.
 * `publishResult` pushes the current pair of themes to the host activity and to a fragment result.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity.Theme
import com.zenrolio.foundation.android.userinteraction.themes.databinding.FragmentThemesBinding
import unnamed.ActivityHolder
import unnamed.ArgbEvaluator2
import unnamed.ArgumentDelegate
import unnamed.FragmentBindingDelegate
import unnamed.FragmentViewBinder
import unnamed.PreviewClickListener
import unnamed.SpringFactory
import unnamed.ThemeFeedback
import androidx.dynamicanimation.animation.SpringForce

internal class ThemesFragment : Fragment(R.layout.fragment_themes) {

    companion object {
        private const val KEY_SELECTED_THEME = "KEY_SELECTED_THEME"
        private const val KEY_PREV_THEME = "KEY_PREV_THEME"
    }

    /**
     * Set in `onCreateView` from saved state or `input.theme`, and read once in `onViewCreated` to
     * choose the first selected tile; reading it before `onCreateView` throws.
     */
    private lateinit var screenTheme: ThemesActivity.Theme
    internal lateinit var selectedThemeView: ThemePreview
    /**
     * Starts as the same view as `selectedThemeView`; `applyProgress` compares each tile against
     * both of these views by equality to build its state.
     */
    internal lateinit var prevSelectedThemeView: ThemePreview

    @JvmField
    internal var activityHolder: ActivityHolder? = null

    /**
     * Chooses how progress maps to the fraction: when false, fraction = 1 - progress/100; when
     * true, fraction = progress/100.
     */
    internal var isReversed: Boolean = false

    /**
     * Holds the last value passed to `applyProgress`, and the spring's getter lambda reads it back
     * as the animation's current value.
     */
    internal var progress: Float = 0f

    private val binding by FragmentBindingDelegate(FragmentViewBinder(FragmentThemesBinding::class.java)::bind)

    /**
     * The list order is plus light, plus dark, modern light, modern dark; it is lazy so `binding`
     * is only touched once the view exists.
     */
    private val themePreviews by lazy(LazyThreadSafetyMode.NONE) {
        listOf(binding.plusLightPreview, binding.plusDarkPreview, binding.modernLightPreview, binding.modernDarkPreview)
    }

    private val labelViews by lazy(LazyThreadSafetyMode.NONE) {
        listOf(binding.classicLabel, binding.modernLabel)
    }

    private val themeUpdater = ThemeFeedback()
    private val storage = BaseApplication.storage
    internal var input by ArgumentDelegate<ThemesActivity.ChangeTheme.Input>(null)
    internal var prevTheme = Theme.PLUS_LIGHT
    /**
     * Lazy because it needs `requireContext()` and `input`, so its first use must come after the
     * fragment is attached.
     */
    private val palette: ThemePalette by lazy(LazyThreadSafetyMode.NONE) {
        ThemePalette(requireContext(), input.screenThemes.lightTheme, input.screenThemes.darkTheme)
    }
    private val argbEvaluator = ArgbEvaluator2.INSTANCE

    /**
     * The spring reads and writes progress through the two lambdas; a new SpringForce is attached
     * when none exists, then set to no bounce with stiffness 500.
     */
    internal val progressAnimation = SpringFactory.create({ progress }, { applyProgress(it) }).also { animation ->
        val spring = animation.spring ?: SpringForce().also { animation.spring = it }
        spring.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        spring.setStiffness(500f)
        // Every change of the view lifecycle owner, including to null when the view is destroyed,
        // cancels the animation so it stops driving `applyProgress`.
        viewLifecycleOwnerLiveData.observe(this) { animation.cancel() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A restored state without a stored theme falls back to `input.theme`.
        screenTheme = if (savedInstanceState != null) {
            // API 34 and up uses the typed `getSerializable`; older versions use the untyped call
            // with a safe cast, which gives null on a mismatch.
            val savedTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                savedInstanceState.getSerializable(KEY_SELECTED_THEME, Theme::class.java)
            } else {
                savedInstanceState.getSerializable(KEY_SELECTED_THEME) as? Theme
            }
            savedTheme ?: input.theme
        } else {
            input.theme
        }

        val themeRes = if (screenTheme.isDark) {
            input.screenThemes.darkTheme
        } else {
            input.screenThemes.lightTheme
        }
        // The layout is inflated through a wrapper carrying the dark or light theme resource that
        // matches `screenTheme`.
        val themedInflater = LayoutInflater.from(ContextThemeWrapper(requireContext(), themeRes))
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // `selectedTheme` reads `binding`, so it is saved only while the view exists; otherwise a
        // restore falls back to `input.theme`.
        if (view != null) {
            outState.putSerializable(KEY_SELECTED_THEME, selectedTheme)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedThemeView = when (screenTheme) {
            Theme.PLUS_LIGHT -> binding.plusLightPreview
            Theme.PLUS_DARK -> binding.plusDarkPreview
            Theme.MODERN_LIGHT -> binding.modernLightPreview
            Theme.MODERN_DARK -> binding.modernDarkPreview
        }
        prevSelectedThemeView = selectedThemeView

        themeUpdater.update(requireContext(), input.isVibrationEnabled, input.isSoundEnabled)
        binding.plusThemesGroup.isVisible = input.plusThemesEnabled

        // Applied only in landscape and only when the plus themes group is shown.
        if (input.plusThemesEnabled && Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation) {
            val params = binding.plusDarkPreview.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalWeight = -1f
            params.horizontalChainStyle = 0
            binding.plusDarkPreview.layoutParams = params
        }

        themePreviews.forEach { preview ->
            preview.setOnClickListener(PreviewClickListener(this, preview))
        }

        // Each resource must produce a RoundedDrawable, because the `ThemePreview` setter casts to
        // it.
        binding.plusLightPreview.imageResource = input.previews.plusLight
        binding.plusDarkPreview.imageResource = input.previews.plusDark
        binding.modernLightPreview.imageResource = input.previews.modernLight
        binding.modernDarkPreview.imageResource = input.previews.modernDark

        // Publishing before the first `applyProgress` lets the host see the initial selection
        // right away.
        publishResult()

        // With `isReversed` false, progress 0 gives fraction 1, so each tile starts fully on its
        // selected-side overlay.
        applyProgress(0f)
    }

    internal val selectedTheme: Theme
        get() {
            // Matches the view by equality; any other view falls through to `PLUS_LIGHT`.
            return when (selectedThemeView) {
                binding.plusLightPreview -> Theme.PLUS_LIGHT
                binding.plusDarkPreview -> Theme.PLUS_DARK
                binding.modernLightPreview -> Theme.MODERN_LIGHT
                binding.modernDarkPreview -> Theme.MODERN_DARK
                else -> Theme.PLUS_LIGHT
            }
        }

    /**
     * The result is keyed by this class's name, and its bundle holds both Theme values; the
     * activity fields are set only when the host is a `ThemesActivity`.
     */
    internal fun publishResult() {
        (activity as? ThemesActivity)?.selectedTheme = selectedTheme
        (activity as? ThemesActivity)?.prevTheme = prevTheme

        val resultKey = ThemesFragment::class.java.name
        parentFragmentManager.setFragmentResult(
            resultKey, bundleOf(
                KEY_SELECTED_THEME to selectedTheme,
                KEY_PREV_THEME to prevTheme,
            )
        )
    }

    internal fun applyProgress(progress: Float) {
        this.progress = progress
        // Example: progress 25 gives fraction 0.75 when not reversed and 0.25 when reversed.
        val fraction = if (isReversed) {
            progress / 100f
        } else {
            1f - progress / 100f
        }
        // When `dynamicChanges` is off, both dark flags are false, so tiles that are neither
        // selected nor previously selected get a transparent overlay.
        themePreviews.forEach { preview ->
            preview.updateState(
                preview == selectedThemeView,
                preview == prevSelectedThemeView,
                if (input.dynamicChanges) selectedTheme.isDark else false,
                if (input.dynamicChanges) prevTheme.isDark else false,
                fraction
            )
        }

        if (input.dynamicChanges) {
            // The holder's activity is cast without a check, so the theme blend runs only through
            // a `ThemesActivity`.
            activityHolder?.let {
                (it.activity as ThemesActivity).blendThemes(
                    prevTheme, selectedTheme, fraction
                )
            }

            // The border moves from the previous theme's border colour to the selected one's; when
            // both themes share darkness, start equals end and the colour stays fixed.
            val borderStart =
                if (prevTheme.isDark) {
                    palette.themeBorderDark
                } else {
                    palette.themeBorderLight
                }

            val borderEnd =
                if (selectedTheme.isDark) {
                    palette.themeBorderDark
                } else {
                    palette.themeBorderLight
                }

            val borderColor =
                argbEvaluator.evaluate(fraction, borderStart, borderEnd) as Int

            themePreviews.forEach { preview ->
                preview.borderColor = borderColor
            }

            // Labels follow the same previous-to-selected blend as the borders, using the same
            // fraction.
            val labelStart =
                if (prevTheme.isDark) {
                    palette.labelDark
                } else {
                    palette.labelLight
                }

            val labelEnd =
                if (selectedTheme.isDark) {
                    palette.labelDark
                } else {
                    palette.labelLight
                }

            val labelColor =
                argbEvaluator.evaluate(fraction, labelStart, labelEnd) as Int

            labelViews.forEach { preview ->
                preview.setTextColor(labelColor)
            }
        }
    }
}
