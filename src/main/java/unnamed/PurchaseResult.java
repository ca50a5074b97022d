package unnamed;

/**
 * Outcome of a store operation, as reported to product listeners.
 */
public enum PurchaseResult {
    PurchaseReadyToSell,
    PurchaseNotReadyToSell,
    PurchaseFailed,
    PurchaseFlowCanceled,
    FailedToConnect
}
