/*
 * Debug-menu click handler that opens the rating screen, plus static helpers for unit conversion
 * and for throwing common exceptions. The click looks up the DiscountService in the application's
 * service container and acts only when it is an AbstractRatingFeedback, building a RatingConfig
 * from it and starting the rating screen from that object's activity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

public final class RatingPreferenceHandler implements DebugMenu.PreferenceClickListener {
    /**
     * Uses the system display metrics, so with COMPLEX_UNIT_DIP and a density of 2.0 a value of 16
     * becomes 32 pixels.
     */
    public static float toPixels(float value, int unit) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The character is written as a char, so ch 65 at index 3 gives "Failed writing A at index 3".
     */
    public static void throwWriteFailure(int ch, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) ch + " at index " + index);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public void onPreferenceClick(FragmentActivity itemView, Preference item) {
        // The cast throws ClassCastException when the application is not a
        // CalculatorApplicationDelegateBase.
        DiscountService discountService = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).serviceContainer.getService(DiscountService.class);
        // Any other service type, or a missing one, makes the click do nothing.
        if (discountService instanceof AbstractRatingFeedback) {
            AbstractRatingFeedback abstractRatingFeedback = (AbstractRatingFeedback) discountService;
            RatingConfig config = abstractRatingFeedback.createRatingConfig(true);
            // The activity comes from the feedback object, not from the itemView passed to this
            // method.
            Activity activity = abstractRatingFeedback.activity;
            activity.startActivity(new EmpowerRatingScreen.RatingContract().createIntent(activity, config));
        }
    }
}
