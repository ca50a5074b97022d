package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the consent the form stored under the IAB TCF keys, as the privacy form's dismissal does
 * (ConsentFormDismissListener): where GDPR applies, consent needs a purpose string without any '0'.
 */
public final class ConsentChecker {
    private ConsentChecker() {
    }

    public static boolean isGranted() {
        Context context = com.zenrolio.foundation.android.BaseApplication.getInstance();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        if (prefs.getInt("IABTCF_gdprApplies", -1) != 1) {
            return true;
        }
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", null);
        return purposeConsents != null && purposeConsents.length() > 0 && purposeConsents.indexOf('0') < 0;
    }
}
