/*
 * Serves three click actions from one listener class, picked by type: 0 runs the cross-promo
 * remove-ads steps, 1 opens the theme picker from the main calculator screen, and any other value
 * runs the rating screen's rate button. target must be of the class the chosen case casts to, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;
import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity;
import com.zenrolio.foundation.android.utils.ActivityUtils;

public final class ClickHandler4 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The default label sits before case 1, but Java matches the case labels first, so type 1
        // still reaches its own case; every case ends in break, so nothing falls through.
        switch (type) {
            case 0:
                // The remote cross-promo screen's remove-ads button, the same steps as that screen's
                // own onRemoveAdsClick: log the click, start the remove-ads purchase, close.
                Activity crossPromoActivity = (Activity) target;
                Analytics.sendEvent(new AnalyticsEvent("CrossPromoAppOpenRemoveAdClick"));
                PurchaseManager.Holder.getInstance().removeAdsFlow.start(crossPromoActivity, "crossPromoAppOpen");
                crossPromoActivity.finish();
                break;
            default:
                // The rating screen's rate button: feedback below the threshold, else the store,
                // and the selected rating saved.
                EmpowerRatingScreen empowerRatingScreen = (EmpowerRatingScreen) target;
                empowerRatingScreen.new RateClickListener().onClick(view);
                break;
            case 1:
                CalculatorMainActivity calculatorMainActivity = (CalculatorMainActivity) target;
                calculatorMainActivity.themeChangePending = true;
                Intent intent = new Intent(calculatorMainActivity, ThemesActivity.class);
                ThemesActivity.Theme theme;
                final String themeId = calculatorMainActivity.application.container.resolve(ProFeatureFlag.class).getCurrentThemeName();
                ThemesActivity.Theme defaultTheme = ThemesActivity.Theme.PLUS_LIGHT;
                // A switch on a null String throws NullPointerException, so a missing theme name
                // is sent straight to PLUS_LIGHT here.
                if (themeId != null) {
                    // The name becomes an index and the index a Theme: material_light gives
                    // MODERN_LIGHT, material_dark gives MODERN_DARK, calculator_plus gives
                    // PLUS_LIGHT, darkulator_plus keeps this starting 3 and gives PLUS_DARK, and
                    // any other name gets -1 and falls to PLUS_LIGHT.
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
                            theme = ThemesActivity.Theme.MODERN_LIGHT;
                            break;
                        case 1:
                            theme = ThemesActivity.Theme.MODERN_DARK;
                            break;
                        case 2:
                            theme = ThemesActivity.Theme.PLUS_LIGHT;
                            break;
                        case 3:
                            theme = ThemesActivity.Theme.PLUS_DARK;
                            break;
                        default:
                            theme = defaultTheme;
                            break;
                    }
                } else {
                    theme = defaultTheme;
                }
                ImageProvider d = calculatorMainActivity.application.container.resolve(ThemePreviewImages.class);
                // The four previews are passed by position in the order plus light, plus dark,
                // modern light, modern dark.
                ThemesActivity.Previews previews = new ThemesActivity.Previews(d.getImage(ImageResources.PREVIEW_PLUS_LIGHT), d.getImage(ImageResources.PREVIEW_PLUS_DARK), d.getImage(ImageResources.PREVIEW_MODERN_LIGHT), d.getImage(ImageResources.PREVIEW_MODERN_DARK));
                ThemesActivity.ScreenThemes screenThemes2 = new ThemesActivity.ScreenThemes(R.style.CalculatorPlus_Theme_Themes_Light, R.style.CalculatorPlus_Theme_Themes_Dark);
                boolean fullscreen = ActivityUtils.isFullscreen(calculatorMainActivity);
                // fullscreen is negated before it goes in, and the vibration and sound flags from
                // bannerManager and upgradeManager are boxed as Boolean.
                intent.putExtra("EXTRA_INPUT", new ThemesActivity.ChangeTheme.Input(theme, previews, screenThemes2, false, true, !fullscreen, Boolean.valueOf(calculatorMainActivity.bannerManager.isVibrationOn()), Boolean.valueOf(calculatorMainActivity.upgradeManager.isSoundOn()), true, true));
                // The picker's result comes back to this activity's onActivityResult with request
                // code 3414.
                calculatorMainActivity.startActivityForResult(intent, 3414);
                break;
        }
    }
}
