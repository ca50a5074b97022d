/*
 * Decides whether to show the photo-calculator education screen or the promo screen, using
 * preference flags and recorded session numbers, subscription status, an experiment flag and
 * study-survey answers. Both checks first require the subscription_promotion_displayed flag and no
 * record of their own screen, and an active subscription records both screens as shown. The cached
 * new-user flag then splits users: new users can only reach education and existing users only the
 * promo. The mark methods store the current session count, and once that value is stored, the
 * check for that screen returns false.
 */
package unnamed

import android.util.Log
import com.zenrolio.foundation.android.BaseApplication

class PhotocalcPromoPolicy(private val preferences: PreferenceStorage, private val sessionTracker: ValueProvider, private val purchaseStatus: DiscountService, private val experiment: FeatureFlags, private val studySurvey: ThemeModule) : FeaturePromoPolicy {

    companion object {}

    override val isAbTestEnabled: Boolean
        get() {
            // With the experiment off this is always true; with it on, it mirrors whether the user
            // answered the study.
            return if (experiment.isEnabled) studySurvey.hasRespondedToStudy() else true
        }

    override val feature: FeaturePromoPolicy.Feature
        get() {
            return FeaturePromoPolicy.Feature.CAMERA
        }

    override val isStudyActive: Boolean
        get() {
            return studySurvey.hasRespondedToStudy()
        }

    /**
     * Computes the new-user flag once, as whether no previous launch info exists, and stores it,
     * so later calls return that first answer even after launches are recorded.
     */
    fun getPhotocalcPromoIsNewUser(): Boolean {
        return if (preferences.contains("photocalc_promo_is_new_user")) {
            preferences.getBoolean("photocalc_promo_is_new_user", false)
        } else {
            val isNewUser = BaseApplication.getInstance().startupController.lastLaunchInfo() == null
            preferences.putBoolean("photocalc_promo_is_new_user", isNewUser)
            isNewUser
        }
    }

    override fun markEducationShown() {
        // Stores the current session count under the education key; the display check only tests
        // for a stored value, not its size.
        preferences.putInt(sessionTracker.count, "photocalc_promo_session_when_education_shown")
    }

    override fun markPromoShown() {
        preferences.putInt(sessionTracker.count, "photocalc_promo_session_when_promo_shown")
    }

    override fun shouldDisplayEducation(): Boolean {
        if (!preferences.getBoolean("subscription_promotion_displayed", false)) {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=false: subscription promotion not displayed yet ")
            return false
        }
        // A stored session number means education was already shown.
        if ((if (preferences.contains("photocalc_promo_session_when_education_shown")) preferences.getInt(0, "photocalc_promo_session_when_education_shown") else null) != null) {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=false: education already shown")
            return false
        }
        if (purchaseStatus.hasSubscription()) {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=false: photocalc purchased, will never show promo and education again")
            // Recording both screens makes later calls of either check stop at the already-shown
            // step.
            markPromoShown()
            markEducationShown()
            return false
        } else if (getPhotocalcPromoIsNewUser()) {
            if (!experiment.isEnabled) {
                // Outside the experiment only the session count matters: a count of 4 returns
                // false, 5 or more returns true.
                return if (sessionTracker.count < 5) {
                    Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=false: WW; new user, but not enough sessions")
                    false
                } else {
                    Log.i("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=true: WW; 5 sessions after launch")
                    true
                }
            }
            if (studySurvey.hasRespondedToStudy()) {
                Log.i("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=true: en_US; 5 sessions after launch; user responded study")
            } else {
                // An unanswered study still allows education if it was postponed or isNeverShown
                // is set; otherwise the user declined and false is returned.
                val wasStudyPostponed = studySurvey.isPostponed
                val wasShownTwice = studySurvey.isNeverShown
                if (wasStudyPostponed || wasShownTwice) {
                    val reason = if (wasStudyPostponed) "postponed" else "never shown"
                    Log.i("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=true: en_US; 5 sessions after launch; user survey $reason")
                } else {
                    Log.i("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=false: en_US; user survey showed user not interested in study")
                    return false
                }
            }
            // Users who pass the study checks still need at least five sessions.
            if (sessionTracker.count >= 5) {
                return true
            }
            return false
        } else {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcEducationScreen=false: not a new user")
            return false
        }
    }

    override fun shouldDisplayPromo(): Boolean {
        if (!preferences.getBoolean("subscription_promotion_displayed", false)) {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcPromoScreen=false: subscription promotion not displayed yet ")
            return false
        } else if ((if (preferences.contains("photocalc_promo_session_when_promo_shown")) preferences.getInt(0, "photocalc_promo_session_when_promo_shown") else null) != null) {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcPromoScreen=false: promo already shown")
            return false
        } else if (purchaseStatus.hasSubscription()) {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcPromoScreen=false: photocalc purchased, will never show promo and education again")
            markPromoShown()
            markEducationShown()
            return false
        } else if (getPhotocalcPromoIsNewUser()) {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcPromoScreen=false: a new user")
            return false
        } else {
            Log.v("PhotocalcAbTest", "shouldDisplayPhotocalcPromoScreen=true: first session after update")
            return true
        }
    }
}
