/*
 * Holds one plan's display price, numeric price, optional original price, billing period, trial
 * length, promotion and SKU; EMPTY has a zero, one-time price and no trial.
 */
package unnamed

import com.zenrolio.foundation.applicationmanagement.market.BillingPeriod
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.Promotion

data class PlanModel(
    val price: String,
    val rawPrice: Double,
    val originalPrice: String?,
    val recurrenceType: BillingPeriod,
    val trialDays: Int,
    val promotion: Promotion?,
    val oneTimeSubscriptionDiscount: Boolean,
    val sku: String,
) {
    companion object {
        val EMPTY = PlanModel("empty", 0.0, null, BillingPeriod.OneTime, 0, null, false, "empty")
    }
}
