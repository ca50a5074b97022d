package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.crosspromo.appopen.AppOpenRemoteCrossPromoActivity;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingStoreOpenCoroutine;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.utils.ActivityUtils;

/**
 * One listener shared by several screens. type picks the branch and target is cast to that
 * screen's class, so a mismatched pair throws ClassCastException.
 */
public final class ClickHandler4 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AppOpenRemoteCrossPromoActivity.onRemoveAdsClick((AppOpenRemoteCrossPromoActivity) target, view);
                break;
            // Though written before case 1, default still runs only for types other than 0 and 1.
            default:
                EmpowerRatingScreen empowerRatingScreen = (EmpowerRatingScreen) target;
                empowerRatingScreen.hapticFeedback.perform();
                int currentRating = empowerRatingScreen.selectedRating;
                int threshold = empowerRatingScreen.getConfig().storeRatingThreshold;
                int selectedRating = empowerRatingScreen.selectedRating;
                // Ratings below the configured threshold go to the feedback coroutine; the rest go
                // to the store coroutine.
                if (currentRating < threshold) {
                    Coroutines.async$default(MiscUtilKt.getLifecycleScope(empowerRatingScreen), null, new RatingFeedbackCoroutine(empowerRatingScreen, selectedRating, null), 3);
                } else {
                    int rating = empowerRatingScreen.getRatingView().getRating();
                    Coroutines.async$default(MiscUtilKt.getLifecycleScope(empowerRatingScreen), null, new RatingStoreOpenCoroutine(empowerRatingScreen, empowerRatingScreen, rating, selectedRating, null), 3);
                }
                // The selected rating is saved under "RATING_VALUE" after either coroutine has
                // been started.
                empowerRatingScreen.getRatingView().state.putInt(empowerRatingScreen.selectedRating, "RATING_VALUE");
                break;
            case 1:
                CalculatorMainActivity calculatorMainActivity = (CalculatorMainActivity) target;
                // Set before the themes screen starts so the activity knows a theme change may
                // follow.
                calculatorMainActivity.themeChangePending = true;
                Intent intent = new Intent(calculatorMainActivity, calculatorMainActivity.application.getThemesActivityClass());
                ThemesActivity.Theme p5;
                final String themeId = calculatorMainActivity.application.container.resolve(ProFeatureFlag.class).getCurrentThemeName();
                ThemesActivity.Theme defaultTheme = ThemesActivity.Theme.PLUS_LIGHT;
                if (themeId != null) {
                    // Starts at 3 so "darkulator_plus" maps to PLUS_DARK. An unknown id becomes -1
                    // and falls to PLUS_LIGHT, as does a null id.
                    int themeIndex = 3;
                    switch (themeId) {
                        case "material_light":
                            themeIndex = 0;
                            break;
                        case "material_dark":
                            themeIndex = 1;
                            break;
                        case "calculator_plus":
                            themeIndex = 2;
                            break;
                        case "darkulator_plus":
                            break;
                        default:
                            themeIndex = -1;
                            break;
                    }
                    switch (themeIndex) {
                        case 0:
                            p5 = ThemesActivity.Theme.MODERN_LIGHT;
                            break;
                        case 1:
                            p5 = ThemesActivity.Theme.MODERN_DARK;
                            break;
                        case 2:
                            p5 = ThemesActivity.Theme.PLUS_LIGHT;
                            break;
                        case 3:
                            p5 = ThemesActivity.Theme.PLUS_DARK;
                            break;
                        default:
                            p5 = defaultTheme;
                            break;
                    }
                } else {
                    p5 = defaultTheme;
                }
                ImageProvider d = calculatorMainActivity.application.container.resolve(ThemePreviewImages.class);
                ThemesActivity.Previews previews = new ThemesActivity.Previews(d.getImage(ImageResources.PREVIEW_PLUS_LIGHT), d.getImage(ImageResources.PREVIEW_PLUS_DARK), d.getImage(ImageResources.PREVIEW_MODERN_LIGHT), d.getImage(ImageResources.PREVIEW_MODERN_DARK));
                ThemesActivity.ScreenThemes screenThemes2 = new ThemesActivity.ScreenThemes(R.style.CalculatorPlus_Theme_Themes_Light, R.style.CalculatorPlus_Theme_Themes_Dark);
                boolean fullscreen = ActivityUtils.isFullscreen(calculatorMainActivity);
                intent.putExtra("EXTRA_INPUT", new ThemesActivity.ChangeTheme.Input(p5, previews, screenThemes2, false, true, !fullscreen, Boolean.valueOf(calculatorMainActivity.bannerManager.isVibrationOn()), Boolean.valueOf(calculatorMainActivity.upgradeManager.isSoundOn()), true, true));
                // The result returns with request code 3414, and the result handler must check for
                // that same value.
                calculatorMainActivity.startActivityForResult(intent, 3414);
                break;
        }
    }
}
