/*
 * Holds a list of sales period configurations and picks the one whose date window contains the
 * current time. With debug settings enabled, the cross promo debug mode can override this: mode 1
 * returns a copy of the first configuration with its window moved to run from ten days ago to ten
 * days ahead, mode 2 returns no configuration, and any other non-zero mode goes to the error
 * handler and returns null. Mode 0, debug off, or mode 1 on an empty list all fall through to the
 * normal date check. equals, hashCode and toString depend only on the list.
 */
package unnamed;

import com.zenrolio.foundation.android.debug.DebugSettings;
import com.zenrolio.foundation.android.userinteraction.TextValue;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CrossPromoBlackFridayBannerConfiguration {

   public final List<SalesPeriodConfiguration> salesPeriodConfigurations;


   public CrossPromoBlackFridayBannerConfiguration(List<SalesPeriodConfiguration> salesPeriodConfigurations) {
      // getClass() makes a null list fail here with a NullPointerException.
      salesPeriodConfigurations.getClass();
      this.salesPeriodConfigurations = salesPeriodConfigurations;
   }

   public final SalesPeriodConfiguration getActiveConfiguration() {
      boolean debugEnabled = DebugSettings.isEnabled();
      SalesPeriodConfiguration active = null;
      List<SalesPeriodConfiguration> configurations = this.salesPeriodConfigurations;
      if(debugEnabled) {
         // The choice is made on the enum's ordinal, so reordering the debug mode constants
         // changes which branch runs.
         int mode = DebugSettings.getCrossPromoMode().ordinal();
         if(mode != 0) {
            if(mode != 1) {
               if(mode == 2) {
                  return null;
               }
               // Ordinals above 2 are reported as a failure; null is returned if fail() comes
               // back.
               ErrorHandler.fail();
               return null;
            }
            // Debug override: the first configuration, active from 10 days ago until 10 days ahead
            if(!configurations.isEmpty()) {
               SalesPeriodConfiguration first = CollectionsKt.first(configurations);
               Calendar startCalendar = Calendar.getInstance();
               // Field 6 is Calendar.DAY_OF_YEAR, so this moves the date back ten days, rolling
               // over month and year as needed.
               startCalendar.add(6, -10);
               CalendarDate startDay = new CalendarDate(startCalendar);
               // The window starts at getZero() on the earlier day and, below, ends at getMax() on
               // the later day.
               DateTime start = startDay.atTime(TimeOfDay.Companion.getZero());
               Calendar endCalendar = Calendar.getInstance();
               endCalendar.add(6, 10);
               DateTime end = new CalendarDate(endCalendar).atTime(TimeOfDay.Companion.getMax());
               WindowRange.DateRange range = new WindowRange.DateRange(start, end);
               int titleId = first.titleId;
               TextValue message = first.message;
               int iconId = first.iconId;
               List<Integer> previewImageIds = first.previewImageIds;
               List<Float> previewImageWeights = first.previewImageWeights;
               List<Integer> previewImageScales = first.previewImageScales;
               List<Float> previewImageLimits = first.previewImageLimits;
               Integer secondaryIconId = first.secondaryIconId;
               List<Integer> previewImageTranslationXs = first.previewImageTranslationXs;
               List<Float> previewImageTranslationYs = first.previewImageTranslationYs;
               // Fails with a NullPointerException if the copied message is null.
               message.getClass();
               // Only the window differs from the first configuration; every other field is passed
               // on as it is.
               return new SalesPeriodConfiguration(range, titleId, message, iconId, previewImageIds, previewImageWeights, previewImageScales, previewImageLimits, secondaryIconId, previewImageTranslationXs, previewImageTranslationYs);
            }
         }
      }

      DateTime.Companion.getClass();
      DateTime now = DateTime.Companion.now();
      Iterator<SalesPeriodConfiguration> iterator = configurations.iterator();

      while(iterator.hasNext()) {
         SalesPeriodConfiguration configuration = iterator.next();
         // Both bounds are inclusive, so a window whose end equals now still matches; the first
         // match in list order wins, so overlapping windows resolve to the earlier entry.
         if(configuration.windowRange.getStartDate().compareTo(now) <= 0 && now.compareTo(configuration.windowRange.getEndDate()) <= 0) {
            active = configuration;
            break;
         }
      }

      // Null when no window contains the current time or the list is empty.
      return active;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         label38: {
            if (other instanceof CrossPromoBlackFridayBannerConfiguration) {
               CrossPromoBlackFridayBannerConfiguration configuration = (CrossPromoBlackFridayBannerConfiguration)other;
               // Compares the two lists element by element through List.equals.
               if (this.salesPeriodConfigurations.equals(configuration.salesPeriodConfigurations)) {
                  break label38;
               }
            }

            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.salesPeriodConfigurations.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CrossPromoBlackFridayBannerConfiguration(salesPeriodConfigurations=");
      builder.append(this.salesPeriodConfigurations);
      builder.append(")");
      return builder.toString();
   }
}
