/*
 * Declares get and set access to each stored part of the state: three display snapshots, an array
 * of displays, operands, a timestamp, boolean flags and the reminder Store, plus two
 * EntryCollection getters. The interface keeps no data itself; implementations own the values, and
 * addListener attaches a StoreListener to them.
 */
package unnamed;

/**
 * The calculator's saved state: displays, memory, grand total, flags, the pending action, the
 * history and the calculation steps.
 */
public interface CalculatorState {
    DisplaySnapshot getFirstZalteTro();

    void setFirstZalteTro(DisplaySnapshot display);

    DisplaySnapshot getSecondZalteTro();

    void setSecondZalteTro(DisplaySnapshot display);

    DisplaySnapshot getThirdZalteTro();

    void setThirdValue(DisplaySnapshot display);

    DisplaySnapshot[] getNumberCalculators();

    void setHistory(DisplaySnapshot[] history);

    Collection2 getPlatformInfo();

    void setFirstOperand(Collection2 operand);

    Collection2 getFirstOperand();

    void setSecondOperand(Collection2 operand);

    long getLastUpdate();

    void setLastUpdate(long lastUpdate);

    boolean isSoundEnabled();

    void setRoundingEnabled(boolean value);

    boolean isTaxEnabled();

    void setWriteEnabled(boolean value);

    boolean isDecimalMode();

    void setDecimalMode(boolean value);

    /**
     * A boxed Boolean, unlike the other flags, so this one may come back null.
     */
    Boolean getTaxTypeFlag();

    void setShowTax(boolean value);

    boolean isMemoryOn();

    void setHistoryEnabled(boolean value);

    HistoryEntry getCurrentReminder();

    void setSavedTime(long historyId);

    Store getReminder();

    void setReminder(Store reminder);

    EntryCollection getParent();

    EntryCollection getResourceProvider();

    void addListener(StoreListener listener);
}
