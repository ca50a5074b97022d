/*
 * Picks which phase of a subscription offer to present and reads facts from a phase's pricing
 * items, using each item's mode, cycleCount, price and period. selectPhase does the choosing and
 * relies on three helpers: pricingItem decides which phases count as paid candidates, hasFreeTrial
 * picks a trial phase first, and minNonZeroValue ranks the rest by price. finalPricingItem and
 * parsePeriodInDays each read a single phase and do not call the others.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class OfferSelector {
   // Prefers phases with a free trial, otherwise the one with the lowest non-zero price.
   public static final Offer.Phase selectPhase(Offer offers, Product product) {
      // The result is null unless the offer's type is "subs", the product is a
      // Product.Subscription and phases is non-empty.
      if (!Intrinsics.areEqual(offers.productType, "subs")) {
         return null;
      } else if (!(product instanceof Product.Subscription)) {
         return null;
      } else {
         ArrayList phases = offers.phases;
         if (phases != null && !phases.isEmpty()) {
            // Candidates are the phases that have a pricingItem; if none qualify, the same
            // trial-then-cheapest choice runs over every phase further below.
            ArrayList result1 = new ArrayList();
            Iterator result21 = phases.iterator();

            while (result21.hasNext()) {
               Object result3 = result21.next();
               if (pricingItem((Offer.Phase)result3) != null) {
                  result1.add(result3);
               }
            }

            if (!result1.isEmpty()) {
               Iterator result4 = result1.iterator();

               Offer.Phase result;
               Object candidate;
               while (true) {
                  // The first candidate in list order with a hasFreeTrial item wins, even if it
                  // also has paid items.
                  if (!result4.hasNext()) {
                     candidate = null;
                     break;
                  }

                  candidate = result4.next();
                  Offer.Phase it2 = (Offer.Phase)candidate;
                  if (hasFreeTrial(it2)) {
                     break;
                  }
               }

               result = (Offer.Phase)candidate;
               if (result != null) {
                  return result;
               }

               Iterator iterator = result1.iterator();
               if (iterator.hasNext()) {
                  Offer.Phase cheapest = (Offer.Phase)iterator.next();
                  if (iterator.hasNext()) {
                     ArrayList items = cheapest.pricing.items;
                     // Ties keep the earlier phase because only a strictly smaller value replaces
                     // it; e.g. minimums 999, 499 and 499 choose the second phase.
                     long minValue = minNonZeroValue(items);

                     do {
                        Offer.Phase next = (Offer.Phase)iterator.next();
                        ArrayList nextItems = next.pricing.items;
                        long nextValue = minNonZeroValue(nextItems);
                        if (minValue > nextValue) {
                           cheapest = next;
                           minValue = nextValue;
                        }
                     } while (iterator.hasNext());
                  }

                  return cheapest;
               } else {
                  ErrorReporter.emptyCollection();
                  return null;
               }
            }

            Iterator result5 = phases.iterator();

            Offer.Phase result;
            Object candidate;
            while (true) {
               if (!result5.hasNext()) {
                  candidate = null;
                  break;
               }

               candidate = result5.next();
               Offer.Phase it3 = (Offer.Phase)candidate;
               if (hasFreeTrial(it3)) {
                  break;
               }
            }

            result = (Offer.Phase)candidate;
            if (result != null) {
               return result;
            }

            Iterator iterator = phases.iterator();
            if (iterator.hasNext()) {
               Offer.Phase cheapest = (Offer.Phase)iterator.next();
               if (iterator.hasNext()) {
                  ArrayList items = cheapest.pricing.items;
                  long minValue = minNonZeroValue(items);

                  do {
                     Offer.Phase next = (Offer.Phase)iterator.next();
                     ArrayList nextItems = next.pricing.items;
                     long nextValue = minNonZeroValue(nextItems);
                     if (minValue > nextValue) {
                        cheapest = next;
                        minValue = nextValue;
                     }
                  } while (iterator.hasNext());
               }

               return cheapest;
            }

            ErrorReporter.emptyCollection();
            return null;
         } else {
            return null;
         }
      }
   }

   /**
    * Returns the first item with mode 2, a non-zero cycleCount and a non-zero price, else null;
    * e.g. items (mode 2, 3 cycles, price 0) and (mode 2, 3 cycles, price 499) give the second.
    */
   public static final Offer.Item pricingItem(Offer.Phase phase) {
      ArrayList result1 = new ArrayList();
      Iterator result2 = phase.pricing.items.iterator();

      while (result2.hasNext()) {
         Object result = result2.next();
         Offer.Item item = (Offer.Item)result;
         if (item.mode == 2 && item.cycleCount != 0) {
            result1.add(result);
         }
      }

      Iterator filtered = result1.iterator();
      while (filtered.hasNext()) {
         Offer.Item candidate = (Offer.Item)filtered.next();
         if (candidate.price != 0L) {
            return candidate;
         }
      }

      return null;
   }

   /**
    * Smallest non-zero price among items, e.g. prices 0, 499 and 299 give 299. If every price is
    * zero or the list is empty, ErrorReporter.emptyCollection is called and, if it returns, the
    * result is 0, which then ranks that phase as cheapest in selectPhase.
    */
   public static final long minNonZeroValue(ArrayList items) {
      ArrayList result1 = new ArrayList();
      Iterator result2 = items.iterator();

      while (result2.hasNext()) {
         Object result = result2.next();
         if (((Offer.Item)result).price != 0L) {
            result1.add(result);
         }
      }

      Iterator iterator = result1.iterator();
      if (iterator.hasNext()) {
         Offer.Item result = (Offer.Item)iterator.next();
         if (iterator.hasNext()) {
            long minValue = result.price;

            do {
               Offer.Item next = (Offer.Item)iterator.next();
               long nextValue = next.price;
               if (minValue > nextValue) {
                  result = next;
                  minValue = nextValue;
               }
            } while (iterator.hasNext());
         }

         return result.price;
      }

      ErrorReporter.emptyCollection();
      return 0L;
   }

   /**
    * First item with mode 1 and cycleCount 0, or null if there is none.
    */
   public static final Offer.Item finalPricingItem(Offer.Phase phase) {
      Iterator iterator = phase.pricing.items.iterator();

      Offer.Item result;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         result = (Offer.Item)iterator.next();
      } while (result.mode != 1 || result.cycleCount != 0);

      return result;
   }

   /**
    * Days in the period of the first mode-2, zero-price item, the same item hasFreeTrial looks
    * for; 0 when there is no such item, no period, no match or a count that does not parse.
    */
   public static final int parsePeriodInDays(Offer.Phase phase) {
      Iterator iterator = phase.pricing.items.iterator();

      Offer.Item result;
      do {
         if (!iterator.hasNext()) {
            return 0;
         }

         result = (Offer.Item)iterator.next();
      } while (result.mode != 2 || result.price != 0L);

      String period = result.period;
      if (period != null) {
         // ISO-8601 style period such as "P1M" or "P7D"
         RegexMatch match = RegexPattern.find(new RegexPattern("P(\\d+?)([DWMY])", RegexFlag.IGNORE_CASE), period);
         // Three group values means the whole match plus the count and the unit.
         if (match != null && ((BaseCollection)match.groupValues()).getSize() >= 3) {
            BaseList groups = (RegexMatch.GroupValues)match.groupValues();
            Integer count = StringParsing.toIntOrNull((String)groups.get(1));
            if (count != null) {
               int cycles = count;
               String unit = ((String)((RegexMatch.GroupValues)match.groupValues()).get(2)).toLowerCase(Locale.ROOT);
               // A one-character string hashes to its character code, so 100, 109, 119 and 121
               // select d, m, w and y, and equals confirms the letter.
               int hash = unit.hashCode();
               int multiplier;
               if (hash != 100) {
                  if (hash != 109) {
                     if (hash != 119) {
                        if (hash != 121 || !unit.equals("y")) {
                           return 0;
                        }

                        multiplier = 365;
                     } else {
                        if (!unit.equals("w")) {
                           return 0;
                        }

                        multiplier = 7;
                     }
                  } else {
                     if (!unit.equals("m")) {
                        return 0;
                     }

                     multiplier = 30;
                  }
               } else {
                  if (!unit.equals("d")) {
                     return 0;
                  }

                  multiplier = 1;
               }

               // Months count as 30 days and years as 365, e.g. "P1M" gives 30, "P2W" gives 14 and
               // "P1Y" gives 365.
               return cycles * multiplier;
            }
         }
      }

      return 0;
   }

   /**
    * True if any item has mode 2 and price 0; an empty list gives false.
    */
   public static final boolean hasFreeTrial(Offer.Phase phase) {
      ArrayList items = phase.pricing.items;
      if (!items.isEmpty()) {
         Iterator iterator = items.iterator();

         while (iterator.hasNext()) {
            Offer.Item it = (Offer.Item)iterator.next();
            if (it.mode == 2 && it.price == 0L) {
               return true;
            }
         }
      }

      return false;
   }
}
