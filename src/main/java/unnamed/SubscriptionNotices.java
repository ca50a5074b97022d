/*
 * Builds the price notice text for a subscription offer. getNotice takes the period, prices, trial
 * days and discount flag from the state's pricing and passes them to buildNotice. buildNotice
 * picks a discount notice for recurring offers with a discount and an original price, a pay-once
 * text for one-time offers, and otherwise a trial notice or price per period. Any other period
 * kind or ordinal ends in WhenErrors.noBranchMatched and a null result.
 */
package unnamed;

import android.content.Context;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.applicationmanagement.market.BillingPeriod;

import java.util.Arrays;

public final class SubscriptionNotices {
	public static String getNotice(SubscriptionState state, Context context) {
		ProductInfo product = state.product;
		return buildNotice(context, Utils.pricingOf(state, product).period, Utils.pricingOf(state, product).price,
				Utils.pricingOf(state, product).originalPrice, state.useNumericPeriod,
				Utils.pricingOf(state, product).trialDays, Utils.pricingOf(state, product).hasDiscount);
	}

	public static String buildNotice(Context context, BillingPeriod billingPeriod, String price, String originalPrice,
			boolean useNumericPeriod, int trialDays, boolean hasDiscount) {
		boolean recurring = billingPeriod instanceof BillingPeriod.Recurring;
		// The discount notice needs all three conditions; without an original price a discounted
		// recurring offer falls to the plain recurring text.
		if (recurring && hasDiscount && originalPrice != null) {
			SubscriptionPeriod period = ((BillingPeriod.Recurring) billingPeriod).period;
			String periodText;
			switch (period.ordinal()) {
			case 0:
				periodText = context.getString(R.string.subscription_trial_week);
				break;
			case 1:
				periodText = context.getString(R.string.subscription_trial_month);
				break;
			case 2:
			// Ordinals 2 and 3 both use the months plural, formatted with the period's count.
			case 3: {
				int count = period.count;
				Object[] args = {count};
				periodText = context.getResources().getQuantityString(R.plurals.subscription_months, count,
						Arrays.copyOf(args, 1));
				break;
			}
			case 4:
				periodText = context.getString(R.string.subscription_trial_year);
				break;
			default:
				WhenErrors.noBranchMatched();
				return null;
			}
			// Here any nonzero trialDays, negative included, chooses the trial form; the period
			// text fills two slots, after the price and after the original price.
			if (trialDays != 0) {
				return context.getString(R.string.subscription_discount_notice, Integer.valueOf(trialDays), price,
						periodText, originalPrice, periodText);
			}
			return context.getString(R.string.subscription_discount_notice_no_trial, price, periodText, originalPrice,
					periodText);
		}
		if (billingPeriod instanceof BillingPeriod.OneTime) {
			return context.getString(com.zenrolio.foundation.android.userinteraction.R.string.purchase_pay_once);
		}
		if (recurring) {
			SubscriptionPeriod period = ((BillingPeriod.Recurring) billingPeriod).period;
			int count = period.count;
			String periodText;
			switch (period.ordinal()) {
			case 0:
				periodText = context.getString(R.string.subscription_trial_week);
				break;
			case 1:
				// Numeric wording shows a month period as a count of months instead of the month
				// text.
				if (useNumericPeriod) {
					Object[] args = {count};
					periodText = context.getResources().getQuantityString(R.plurals.subscription_months, count,
							Arrays.copyOf(args, 1));
				} else {
					periodText = context.getString(R.string.subscription_trial_month);
				}
				break;
			case 2:
			case 3: {
				Object[] args = {count};
				periodText = context.getResources().getQuantityString(R.plurals.subscription_months, count,
						Arrays.copyOf(args, 1));
				break;
			}
			case 4:
				if (useNumericPeriod) {
					// Numeric wording shows a year as the year string formatted with 1.
					periodText = context.getString(R.string.subscription_year, Integer.valueOf(1));
				} else {
					periodText = context.getString(R.string.subscription_trial_year);
				}
				break;
			default:
				WhenErrors.noBranchMatched();
				return null;
			}
			// Only a positive trial uses the plural trial notice, with trialDays picking the
			// plural form; otherwise the text is price, slash and period joined by
			// StringHelpers.join.
			if (trialDays > 0) {
				Object[] args = {trialDays, price, periodText};
				return context.getResources().getQuantityString(R.plurals.subscription_trial_notice_new, trialDays,
						Arrays.copyOf(args, 3));
			}
			return StringHelpers.join(price, "/", periodText);
		}
		WhenErrors.noBranchMatched();
		return null;
	}
}
