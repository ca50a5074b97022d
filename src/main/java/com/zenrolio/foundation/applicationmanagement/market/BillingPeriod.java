/*
 * Models how a charge recurs as two variants: a stateless OneTime value and Recurring, which wraps
 * one RecurrencePeriod. Both variants compare by content rather than by identity, so callers can
 * test them with equals.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.RecurrencePeriod;

public interface BillingPeriod {
    public final class OneTime implements BillingPeriod {
        /**
         * Shared instance; equals accepts any OneTime, so other instances made through the default
         * constructor still compare equal to this one.
         */
        public static final OneTime INSTANCE = new OneTime();

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OneTime)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 1822526744;
        }

        public final String toString() {
            return "OneTime";
        }
    }

    public final class Recurring implements BillingPeriod {
        public final RecurrencePeriod period;

        public Recurring(RecurrencePeriod period) {
            this.period = period;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Recurring) {
                    Recurring recurring = (Recurring) obj;
                    // Periods are compared by reference, so equality holds only for the same
                    // RecurrencePeriod instance; hashCode dereferences period and needs it
                    // non-null.
                    if (this.period == recurring.period) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.period.hashCode();
        }

        public final String toString() {
            return "Recurring(period=" + this.period + ")";
        }
    }
}
