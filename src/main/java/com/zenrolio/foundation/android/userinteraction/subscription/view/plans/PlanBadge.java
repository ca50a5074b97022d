/*
 * Badge values a plan can carry: two stateless markers, BestOffer and Popular, each used through
 * its INSTANCE, and Discount, which holds an int. The markers compare equal to any instance of
 * their own class and return a fixed hash, so even a separately constructed copy matches INSTANCE.
 * Discount compares and hashes by its value alone.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans;

import unnamed.TextHelper;

public interface PlanBadge {

    public static final class BestOffer implements PlanBadge {
        public static final BestOffer INSTANCE = new BestOffer();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof BestOffer);
        }

        @Override
        public final int hashCode() {
            return 2071153672;
        }

        @Override
        public final String toString() {
            return "BestOffer";
        }
    }

    /**
     * Discounts with the same value are equal, and hashCode returns that value, so two separate
     * Discount(20) objects compare equal and share a hash.
     */
    public static final class Discount implements PlanBadge {
        public final int value;

        public Discount(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Discount)) {
                return false;
            }
            return this.value == ((Discount) other).value;
        }

        @Override
        public final int hashCode() {
            return this.value;
        }

        @Override
        public final String toString() {
            return TextHelper.joinWithNumber(this.value, "Discount(value=", ")");
        }
    }

    public static final class Popular implements PlanBadge {
        public static final Popular INSTANCE = new Popular();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Popular);
        }

        @Override
        public final int hashCode() {
            return -2082494455;
        }

        @Override
        public final String toString() {
            return "Popular";
        }
    }
}
