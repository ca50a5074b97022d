/*
 * Defines three priority levels, each with a fixed weight: High is 3, Medium 2 and Low 1. getValue
 * returns that weight, and getEntries returns the cached list of constants in declaration order.
 */
package com.zenrolio.foundation.advertising.crosspromo.appopen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CrossPromoAppOpenPriority {
    High(3),
    Medium(2),
    Low(1);

    private static final /* synthetic */ EnumEntries $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    private final int value;

    private CrossPromoAppOpenPriority(int value) {
        this.value = value;
    }

    public static EnumEntries<CrossPromoAppOpenPriority> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
