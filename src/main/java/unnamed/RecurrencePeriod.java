package unnamed;

/**
 * How often a subscription renews.
 */
public enum RecurrencePeriod {
    WEEKLY,
    MONTHLY,
    TRIMONTHLY,
    SEMIANNUALLY,
    ANNUALLY
}
