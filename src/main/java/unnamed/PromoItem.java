/*
 * Models promotion periods: three fixed singleton events, November11, BlackFriday and CyberMonday,
 * collected in values, plus DateRange for an arbitrary start and end. Every variant answers
 * getStartDate and getEndDate by passing itself to PromoItemDefaults, so the dates returned are
 * decided there. DateRange does the same even though it stores its own dates.
 */
package unnamed;

import java.util.List;

public interface PromoItem {
    /**
     * Holds the three singletons in this order; DateRange instances never appear here.
     */
    List<PromoItem> values = CollectionUtils2.toList(new PromoItem[]{November11.INSTANCE, BlackFriday.INSTANCE, CyberMonday.INSTANCE});

    DateTime getStartDate();

    DateTime getEndDate();

    /**
     * Marker for the Black Friday period; equals treats every BlackFriday instance as equal.
     */
    final class BlackFriday implements PromoItem {
        public static final PromoItem.BlackFriday INSTANCE = new PromoItem.BlackFriday();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PromoItem.BlackFriday)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash, consistent with equals treating all instances alike.
            return -1334417362;
        }

        @Override
        public final DateTime getStartDate() {
            // Passes itself so PromoItemDefaults resolves the dates for this variant.
            return PromoItemDefaults.getStartDate(this);
        }

        @Override
        public final DateTime getEndDate() {
            return PromoItemDefaults.getEndDate(this);
        }

        @Override
        public final String toString() {
            return "BlackFriday";
        }
    }

    /**
     * Marker for the Cyber Monday period; every CyberMonday instance is equal to every other.
     */
    final class CyberMonday implements PromoItem {
        public static final PromoItem.CyberMonday INSTANCE = new PromoItem.CyberMonday();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PromoItem.CyberMonday)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash, matching equals across all instances.
            return -1892537159;
        }

        @Override
        public final DateTime getStartDate() {
            return PromoItemDefaults.getStartDate(this);
        }

        @Override
        public final DateTime getEndDate() {
            return PromoItemDefaults.getEndDate(this);
        }

        @Override
        public final String toString() {
            return "CyberMonday";
        }
    }

    /**
     * A promotion bounded by explicit start and end dates; two ranges are equal when both dates
     * are equal.
     */
    final class DateRange implements PromoItem {
        public final DateTime start;
        public final DateTime end;

        public DateRange(DateTime start, DateTime end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PromoItem.DateRange) {
                    PromoItem.DateRange range = (PromoItem.DateRange) other;
                    if (this.start.equals(range.start) && this.end.equals(range.end)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the calendar hashes as start hash times 31 plus end hash.
            int startHash = this.start.calendar.hashCode() * 31;
            return this.end.calendar.hashCode() + startHash;
        }

        @Override
        public final DateTime getStartDate() {
            // Resolves through PromoItemDefaults instead of returning the start field directly.
            return PromoItemDefaults.getStartDate(this);
        }

        @Override
        public final DateTime getEndDate() {
            return PromoItemDefaults.getEndDate(this);
        }

        @Override
        public final String toString() {
            return "DateRange(start=" + this.start + ", end=" + this.end + ")";
        }
    }

    /**
     * Marker for the November 11 period; every November11 instance is equal to every other.
     */
    final class November11 implements PromoItem {
        public static final PromoItem.November11 INSTANCE = new PromoItem.November11();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PromoItem.November11)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash, matching equals across all instances.
            return 845513442;
        }

        @Override
        public final DateTime getStartDate() {
            return PromoItemDefaults.getStartDate(this);
        }

        @Override
        public final DateTime getEndDate() {
            return PromoItemDefaults.getEndDate(this);
        }

        @Override
        public final String toString() {
            return "November11";
        }
    }
}
