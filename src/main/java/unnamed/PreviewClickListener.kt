package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import com.zenrolio.foundation.android.userinteraction.themes.ThemePreview
import com.zenrolio.foundation.android.userinteraction.themes.ThemesFragment

/**
 * Selects the clicked theme preview: the old selection becomes the previous one, the result is
 * published, and the spring runs the blend from the previous to the new theme.
 */
internal class PreviewClickListener(
    private val fragment: ThemesFragment,
    private val preview: ThemePreview
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (preview == fragment.selectedThemeView) return
        if (view.rootView.isHapticFeedbackEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        fragment.prevTheme = fragment.selectedTheme
        fragment.prevSelectedThemeView = fragment.selectedThemeView
        fragment.selectedThemeView = preview
        fragment.publishResult()
        // Flipping the direction makes the current progress stand for fraction 0, the previous
        // theme, so the spring always runs toward the new selection.
        fragment.isReversed = !fragment.isReversed
        fragment.progressAnimation.animateToFinalPosition(if (fragment.isReversed) 100f else 0f)
    }
}
