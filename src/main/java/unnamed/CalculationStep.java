package unnamed;

/**
 * One step of a calculation, kept in the state as a history entry.
 */
public interface CalculationStep {
    SequencedEntry toHistoryItem();
}
