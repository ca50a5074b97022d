/*
 * Turns a subscription state into display text for one plan. formatPlan picks the selected plan
 * and the product's plan and builds a period name. It adds either a one-time-discount interval or
 * a regular payment interval, a per-installment price and the cheapest interval, and returns them
 * all as a PlanUiModel. getCheapestPlan finds the recurring billing period with the lowest period
 * constant across the three plans. formatPaymentInterval turns a period into per-interval text. An
 * unexpected ordinal is reported and gives null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.applicationmanagement.market.BillingPeriod;
import com.zenrolio.foundation.applicationmanagement.market.BillingPeriod.OneTime;
import com.zenrolio.foundation.applicationmanagement.market.BillingPeriod.Recurring;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlanPriceFormatter {
  public final Context context;

  public PlanPriceFormatter(@NonNull Context context) {
    this.context = context;
  }

  // Returns the recurring billing period with the smallest period among the three plans, or null.
  public static BillingPeriod getCheapestPlan(SubscriptionState state) {
    PlanModel firstPlan = state.firstPlan;
    PlanModel secondPlan = state.secondPlan;
    PlanModel thirdPlan = state.thirdPlan;

    PlanModel[] plans = new PlanModel[3];
    int index = 0;
    plans[0] = firstPlan;
    plans[1] = secondPlan;
    plans[2] = thirdPlan;
    // Each of the three plans must be non-null, since billingPeriod is read from every one.
    Iterable planList = ListUtils.listOf(plans);
    ArrayList periods = new ArrayList<>(CollectionSizing.sizeOrDefault(planList, 10));

    for (PlanModel plan : (Iterable<PlanModel>) planList) {
      periods.add(plan.billingPeriod);
    }


    ArrayList recurringPeriods = new ArrayList<>();

    int size = periods.size();
    while (index < size) {
      Object element = periods.get(index);
      index++;
      // One-time periods are skipped, so the result is null when no plan is recurring.
      if (element instanceof Recurring) {
        recurringPeriods.add(element);
      }
    }

    Iterator iterator = recurringPeriods.iterator();
    Object shortest;
    if (!iterator.hasNext()) {
      shortest = null;
    } else {
      shortest = iterator.next();
      if (iterator.hasNext()) {
        Enum shortestPeriod = ((Recurring) shortest).period;
        do {
          Object next = iterator.next();
          Enum nextPeriod = ((Recurring) next).period;
          // Enum compareTo compares declaration order, and the strict greater-than keeps the
          // earlier plan on a tie. Example: ordinals 4, 1, 1 pick the second plan's period.
          if (((Comparable) shortestPeriod).compareTo(nextPeriod) > 0) {
            shortest = next;
            shortestPeriod = nextPeriod;
          }
        } while (iterator.hasNext());
      }
    }
    return (BillingPeriod) shortest;
  }

  public final PlanUiModel formatPlan(SubscriptionState state, ProductInfo productInfo) {
    // Chooses the plan whose price and label are shown. Period and interval texts below come from
    // the plan picked by productInfo instead.
    PlanModel selectedPlan = Plans.select(state, productInfo);

    boolean useDurationTitles = state.useDurationTitles;
    PlanModel firstPlan = state.firstPlan;
    PlanModel secondPlan = state.secondPlan;
    PlanModel thirdPlan = state.thirdPlan;

    // An empty selection gives null before any text is built.
    if (selectedPlan.equals(PlanModel.EMPTY)) {
      return null;
    }

    boolean isHighlighted = state.isHighlighted;
    Integer one = 1;
    Context context = this.context;

    PlanModel productPlan;
    // Ordinals 0, 1 and 2 pick the first, second and third plan; any other ordinal is reported and
    // gives null.
    switch (productInfo.ordinal()) {
      case 0:
        productPlan = firstPlan;
        break;
      case 1:
        productPlan = secondPlan;
        break;
      case 2:
        productPlan = thirdPlan;
        break;

      default:
        ErrorHandler.report();
        return null;
    }

    BillingPeriod duration = productPlan.billingPeriod;
    String periodName;
    // A period that is neither OneTime nor Recurring is reported and gives null.
    if (duration instanceof OneTime) {
      periodName = context.getString(R.string.subscription_plan_forever);
    } else {
      if (!(duration instanceof Recurring)) {
        ErrorHandler.report();
        return null;
      }

      SubscriptionPeriod paymentInterval = ((Recurring) duration).period;
      int units = paymentInterval.count;

      // Ordinals 0 and 4 show one week or one year and ignore count. Ordinal 1 uses count only
      // with duration titles. Ordinals 2 and 3 always use count, so count 3 gives the three-months
      // plural.
      switch (paymentInterval.ordinal()) {
        case 0:
          if (useDurationTitles) {
            periodName = context.getResources().getQuantityString(R.plurals.subscription_weeks, 1, one);
          } else {
            periodName = context.getString(R.string.subscription_weekly);
          }
          break;
        case 1:
          if (useDurationTitles) {
            periodName = context.getResources().getQuantityString(R.plurals.subscription_months, units, units);
          } else {
            periodName = context.getString(R.string.subscription_monthly);
          }
          break;
        case 2:
        case 3:
          periodName = context.getResources().getQuantityString(R.plurals.subscription_months, units, units);
          break;
        case 4:
          if (useDurationTitles) {
            periodName = context.getString(R.string.subscription_year, one);
          } else {
            periodName = context.getString(R.string.subscription_annual);
          }
          break;
        default:
          ErrorHandler.report();
          return null;
      }
    }

    String price = selectedPlan.price;
    String label = selectedPlan.label;

    boolean oneTimeDiscount = productPlan.oneTimeDiscount;
    duration = productPlan.billingPeriod;
    String paymentIntervalText;
    // With a one-time discount, a trial label is picked by period ordinal. A OneTime period passes
    // null into the discount format string.
    if (oneTimeDiscount) {
      String trialLabel;
      if (duration instanceof OneTime) {
        trialLabel = null;
      } else {
        SubscriptionPeriod trialPeriod = ((Recurring) duration).period;

        switch (trialPeriod.ordinal()) {
          case 0:
            trialLabel = context.getString(R.string.subscription_trial_week);
            break;
          case 1:
            trialLabel = context.getString(R.string.subscription_trial_month);
            break;
          case 2:
          case 3:
            trialLabel = context.getResources().getQuantityString(
                R.plurals.subscription_payment_interval_per_month_plural, trialPeriod.count, trialPeriod.count);
            break;
          case 4:
            trialLabel = context.getString(R.string.subscription_trial_year);
            break;
          default:
            ErrorHandler.report();
            return null;
        }
      }
      paymentIntervalText = context.getString(R.string.subscription_one_time_discount_interval, trialLabel);
    } else {
      // Without a discount, the interval is dropped when installments are shown and this plan's
      // period equals the cheapest. If no plan is recurring, the comparison is with null.
      paymentIntervalText = state.showInstallments && duration.equals(getCheapestPlan(state))
          ? null
          : formatPaymentInterval(duration);
    }

    String installmentPriceLabel = productPlan.price;
    duration = productPlan.billingPeriod;
    double rawPrice = productPlan.rawPrice;
    BillingPeriod cheapest;
    int period;
    // The ratio of this plan's period to the cheapest is used only when both are recurring;
    // otherwise it is 0 and the plain price stays.
    if (duration instanceof Recurring && (cheapest = getCheapestPlan(state)) instanceof Recurring) {
      period = SubscriptionPeriods.periodRatio(((Recurring) duration)
              .period, ((Recurring) cheapest).period);
    } else {
      period = 0;
    }

    if (period != 0) {
      // Example: rawPrice 59.99 with ratio 12 gives 4.99916…, passed along with micros 4999166,
      // the product truncated to long.
      double installmentPrice = rawPrice / period;
      String formatted = PriceFormat.formatInstallment(installmentPrice, (long) (installmentPrice * 1E06),
          installmentPriceLabel);
      // A formatting failure is logged and recorded, but the label is still replaced below, so it
      // becomes null.
      if (formatted == null) {
        String details = "Product raw price " + rawPrice + ", price " + installmentPriceLabel
            + ", sku " + productPlan.sku;
        CrashReporter.Default reporter = CrashReporter.Default.INSTANCE;
        reporter.log(details);
        String message = "Failed to format installment price: ".concat(installmentPriceLabel);
        reporter.recordException(new IllegalArgumentException(message));
      }
      installmentPriceLabel = formatted;
    }

    String cheapestInterval = null;
    // The cheapest interval is shown only for a recurring product plan. getCheapestPlan is
    // recomputed on each of its calls in this method.
    if (productPlan.billingPeriod instanceof Recurring) {
      BillingPeriod cheapestPeriod = getCheapestPlan(state);
      if (cheapestPeriod != null) {
        cheapestInterval = formatPaymentInterval(cheapestPeriod);
      }
    }

    // isForever follows the selected plan, which may differ from productPlan.
    boolean isForever = selectedPlan.billingPeriod instanceof OneTime;
    return new PlanUiModel(
            isHighlighted,
            periodName,
            price,
            label,
            paymentIntervalText,
            installmentPriceLabel,
            cheapestInterval,
            isForever,
            state.showSavings,
            state.showOriginalPrice,
            state.showInstallments,
            selectedPlan.oneTimeDiscount
    );
  }

  /**
   * Gives null for OneTime. Any other type besides Recurring throws ClassCastException at the
   * cast.
   */
  public final String formatPaymentInterval(BillingPeriod billingPeriod) {
    if (billingPeriod instanceof OneTime) {
      return null;
    }
    SubscriptionPeriod period = ((Recurring) billingPeriod).period;
    Context context = this.context;
    String paymentInterval;
    // Ordinals 1 to 3 all use the per-month plural with count, so ordinal 1 with count 1 gives the
    // singular form. Unknown ordinals are reported and give null.
    switch (period.ordinal()) {
      case 0:
        paymentInterval = context.getString(R.string.subscription_payment_interval_per_week);
        break;
      case 1:
      case 2:
      case 3:
        paymentInterval = context.getResources().getQuantityString(
            R.plurals.subscription_payment_interval_per_month_plural, period.count, period.count);
        break;
      case 4:
        paymentInterval = context.getString(R.string.subscription_payment_interval_per_year);
        break;
      default:
        ErrorHandler.report();
        paymentInterval = null;
    }

    return paymentInterval;
  }
}
