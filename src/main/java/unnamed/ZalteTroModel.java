/*
 * Keeps calculator state in a preferences record. Getters read record fields; setters write them
 * and save. Numbers are stored as text through FractionParser.format and read back with
 * FractionParser.parse. Display snapshots are stored as left, operation and right strings and
 * rebuilt with CalculatorPreferences.fromStrings. The history provider is used only to check the
 * stored id in getCurrentReminder and is returned by getParent.
 */
package unnamed;

/**
 * Every accessor casts state to CalculatorPreferences, so stateFactory must create that type or
 * each call throws ClassCastException. Each setter writes one field of the record and then calls
 * save().
 */
public class ZalteTroModel implements CalculatorState
{
    public static final Logger LOGGER = LogFactory.getLogger("ZalteTroModel", LogLevel.Info);
    public final HistoryProvider settingsProvider;
    public final EntryCollection resourceProvider;
    /**
     * Fetched once in the constructor, so every call works on the same record and reads see
     * earlier writes at once.
     */
    public final Preferences state;
    public final LabeledItem appInfo;

    /**
     * appInfo is used only for logging; the two providers are stored as given, without checks.
     */
    public ZalteTroModel(PreferencesFactory stateFactory, HistoryProvider settingsProvider, EntryCollection resourceProvider, LabeledItem appInfo)
    {
        this.appInfo = appInfo;
        var versionInfo = appInfo.getName();
        var platformVersion = appInfo.getSummary();
        TaggedLogger versionWriter = LOGGER.writer;
        // Checks the info flag first, so the version text is not formatted when info logging is
        // off.
        if (versionWriter.isInfoEnabled)
        {
            versionWriter.logFormatted("INFO", "%s Version %s", versionInfo, platformVersion);
        }
        // LOGGER.info takes the value before its format string.
        LOGGER.info(appInfo.getKey(), "Platform: %s");
        LOGGER.info(appInfo.getLabel(), "AppId: %s");
        TaggedLogger constructWriter = LOGGER.writer;
        if (constructWriter.isInfoEnabled)
        {
            constructWriter.log("INFO", "Constructing ZalteTroModel");
        }
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        // The state is fetched last, after all logging, and the factory is called only this once.
        state = stateFactory.get();
    }

    @Override
    public boolean isSoundEnabled()
    {
        // Reads grandTotalDisplayValuesIsSynced, the same field setRoundingEnabled writes, so both
        // share one stored flag.
        return ((CalculatorPreferences) state).record.grandTotalDisplayValuesIsSynced;
    }

    @Override
    public void setSavedTime(long savedTime)
    {
        var preferences = (CalculatorPreferences) state;
        // Stored in lastInsertedHistoryId, which getCurrentReminder compares with the latest
        // history entry's sequence.
        preferences.record.lastInsertedHistoryId = savedTime;
        preferences.save();
    }

    @Override
    public void setHistoryEnabled(boolean isHistoryOn)
    {
        var preferences = (CalculatorPreferences) state;
        // lastInsertedHistoryAvailable is what isMemoryOn reads back.
        preferences.record.lastInsertedHistoryAvailable = isHistoryOn;
        preferences.save();
    }

    @Override
    public void setRoundingEnabled(boolean isRoundingOn)
    {
        var preferences = (CalculatorPreferences) state;
        preferences.record.grandTotalDisplayValuesIsSynced = isRoundingOn;
        preferences.save();
    }

    @Override
    public EntryCollection getResourceProvider()
    {
        return resourceProvider;
    }

    @Override
    public HistoryEntry getCurrentReminder()
    {
        long recordId = ((CalculatorPreferences) state).record.lastInsertedHistoryId;
        var entry = settingsProvider.getLatest();
        // Returns the latest entry only when its sequence equals the stored id. For example, a
        // stored 42 with a latest sequence of 43 gives null, and no latest entry also gives null.
        return (entry != null) && (entry.getSequence() == recordId) ? entry : null;
    }

    @Override
    public Collection2 getPlatformInfo()
    {
        // Parses memoryValue, the field setFirstOperand writes.
        return FractionParser.parse(((CalculatorPreferences) state).record.memoryValue);
    }

    @Override
    public void setLastUpdate(long lastUpdate)
    {
        var preferences = (CalculatorPreferences) state;
        // historyGroupId is written here and returned as-is by getLastUpdate.
        preferences.record.historyGroupId = lastUpdate;
        preferences.save();
    }

    @Override
    public boolean isTaxEnabled()
    {
        // Reads grandTotalDisplayValuesIsDisplayed, the field setWriteEnabled writes.
        return ((CalculatorPreferences) state).record.grandTotalDisplayValuesIsDisplayed;
    }

    @Override
    public long getLastUpdate()
    {
        return ((CalculatorPreferences) state).record.historyGroupId;
    }

    @Override
    public DisplaySnapshot[] getNumberCalculators()
    {
        var record = ((CalculatorPreferences) state).record;
        // When isNullOrEmpty accepts the stored text, an empty array is returned and nothing is
        // parsed.
        if (ExceptionUtils.isNullOrEmpty(record.grandTotalDisplayValues))
        {
            return new DisplaySnapshot[0];
        }

        // Splits the comma list setHistory writes. Each item becomes a snapshot built from two
        // empty strings and that item. String.split drops trailing empty items, so "1,2," yields
        // two snapshots.
        var strings = record.grandTotalDisplayValues.split(",");
        var snapshots = new DisplaySnapshot[strings.length];
        for (int i = 0; i < strings.length; i++)
        {
            snapshots[i] = CalculatorPreferences.fromStrings("", "", strings[i]);
        }

        return snapshots;
    }

    @Override
    public void setReminder(Store reminder)
    {
        var preferences = (CalculatorPreferences) state;
        var record = preferences.record;
        // The action's code is stored; getReminder maps only codes 0 to 8 back to ActionType
        // values.
        record.reminderType = reminder.getAll().code;
        // The basis comes from getLast and the number from getFirst; getReminder passes them to
        // LabelStyle in that order, basis then number.
        record.reminderBasisValue = FractionParser.format(reminder.getLast());
        record.reminderNumberValue = FractionParser.format(reminder.getFirst());
        preferences.save();
    }

    @Override
    public Store getReminder()
    {
        var record = ((CalculatorPreferences) state).record;
        ActionType reminderType;
        // Codes 0 to 8 map to fixed ActionType values. Any other code is reported and gives null,
        // so callers must handle a null reminder.
        switch (record.reminderType)
        {
            case 0:
                reminderType = ActionType.None;
                break;
            case 1:
                reminderType = ActionType.PercentageAddSubtract;
                break;
            case 2:
                reminderType = ActionType.Squared;
                break;
            case 3:
                reminderType = ActionType.SquareRoot;
                break;
            case 4:
                reminderType = ActionType.Reciprocal;
                break;
            case 5:
                reminderType = ActionType.PercentageOf;
                break;
            case 6:
                reminderType = ActionType.DecimalEquivalent;
                break;
            case 7:
                reminderType = ActionType.TaxMinus;
                break;
            case 8:
                reminderType = ActionType.TaxPlus;
                break;
            default:
                ErrorLog.report("Unexpected ReminderType.");
                return null;
        }

        // None returns the shared LabelStyle.EMPTY without parsing the stored basis and number.
        if (reminderType == ActionType.None)
        {
            return LabelStyle.EMPTY;
        }

        return new LabelStyle(reminderType, FractionParser.parse(record.reminderBasisValue), FractionParser.parse(record.reminderNumberValue));
    }

    @Override
    public boolean isMemoryOn()
    {
        // Reads lastInsertedHistoryAvailable, written by setHistoryEnabled.
        return ((CalculatorPreferences) state).record.lastInsertedHistoryAvailable;
    }

    @Override
    public Boolean getTaxTypeFlag()
    {
        // Returns allClearMode, the field setShowTax writes.
        return ((CalculatorPreferences) state).record.allClearMode;
    }

    @Override
    public void setHistory(DisplaySnapshot[] history)
    {
        var preferences = (CalculatorPreferences) state;
        var sb = new StringBuilder();
        // Only each snapshot's right part is kept, with commas between items and none at the end.
        // Three snapshots give three formatted values and two commas; an empty array stores an
        // empty string.
        for (int i = 0; i < history.length; i++)
        {
            sb.append(FractionParser.format(history[i].getRight()));
            if (i < history.length - 1)
            {
                sb.append(",");
            }
        }

        preferences.record.grandTotalDisplayValues = sb.toString();
        preferences.save();
    }

    @Override
    public boolean isDecimalMode()
    {
        // Reads previousDisplayValueIsSynced, written by setDecimalMode.
        return ((CalculatorPreferences) state).record.previousDisplayValueIsSynced;
    }

    @Override
    public HistoryProvider getParent()
    {
        return settingsProvider;
    }

    @Override
    public void setDecimalMode(boolean isDecimalMode)
    {
        var preferences = (CalculatorPreferences) state;
        preferences.record.previousDisplayValueIsSynced = isDecimalMode;
        preferences.save();
    }

    @Override
    public void setWriteEnabled(boolean isWriteEnabled)
    {
        var preferences = (CalculatorPreferences) state;
        preferences.record.grandTotalDisplayValuesIsDisplayed = isWriteEnabled;
        preferences.save();
    }

    @Override
    public Collection2 getFirstOperand()
    {
        // Parses grandTotalIndicatorValue, the field setSecondOperand writes; setFirstOperand
        // writes memoryValue instead, which getPlatformInfo reads.
        return FractionParser.parse(((CalculatorPreferences) state).record.grandTotalIndicatorValue);
    }

    @Override
    public DisplaySnapshot getFirstZalteTro()
    {
        var record = ((CalculatorPreferences) state).record;
        // Rebuilds from displayLeft, displayOperation and displayRight, which setFirstZalteTro
        // writes together.
        return CalculatorPreferences.fromStrings(record.displayLeft, record.displayOperation, record.displayRight);
    }

    @Override
    public void setFirstOperand(Collection2 firstOperand)
    {
        var preferences = (CalculatorPreferences) state;
        // The comparison is on formatted text, so operands with the same text form count as
        // unchanged; memoryValue must be non-null or equals throws.
        String value = FractionParser.format(firstOperand);
        var record = preferences.record;
        // only persist when the stored value actually changes
        if (!record.memoryValue.equals(value))
        {
            record.memoryValue = value;
            preferences.save();
        }
    }

    @Override
    public void setSecondOperand(Collection2 secondOperand)
    {
        var preferences = (CalculatorPreferences) state;
        String value = FractionParser.format(secondOperand);
        var record = preferences.record;
        // Saves only when the formatted value differs. record.grandTotalIndicatorValue must be non-null here
        // or equals throws.
        if (!record.grandTotalIndicatorValue.equals(value))
        {
            record.grandTotalIndicatorValue = value;
            preferences.save();
        }
    }

    @Override
    public void setThirdValue(DisplaySnapshot thirdValue)
    {
        var preferences = (CalculatorPreferences) state;
        // Only the right value is persisted, so getThirdZalteTro returns empty left and
        // operation parts.
        preferences.record.previousDisplayResult = FractionParser.format(thirdValue.getRight());
        preferences.save();
    }

    @Override
    public DisplaySnapshot getSecondZalteTro()
    {
        var record = ((CalculatorPreferences) state).record;
        // Reads the three previous-display fields that setSecondZalteTro writes together.
        return CalculatorPreferences.fromStrings(record.previousDisplayLeft, record.previousDisplayOperation, record.previousDisplayRight);
    }

    @Override
    public DisplaySnapshot getThirdZalteTro()
    {
        return CalculatorPreferences.fromStrings("", "", ((CalculatorPreferences) state).record.previousDisplayResult);
    }

    /**
     * Listeners are added to the preferences store, not kept by this model.
     */
    @Override
    public void addListener(StoreListener listener)
    {
        ((CalculatorPreferences) state).store.addListener(listener);
    }

    @Override
    public void setSecondZalteTro(DisplaySnapshot calculatorValue)
    {
        var preferences = (CalculatorPreferences) state;
        var record = preferences.record;
        record.previousDisplayLeft = FractionParser.format(calculatorValue.getLeft());
        // The operation is stored through toString, and getSecondZalteTro passes that text back to
        // fromStrings, so both must use the same text form.
        record.previousDisplayOperation = calculatorValue.getOperation().toString();
        record.previousDisplayRight = FractionParser.format(calculatorValue.getRight());
        preferences.save();
    }

    @Override
    public void setShowTax(boolean showTax)
    {
        var preferences = (CalculatorPreferences) state;
        // showTax is stored in allClearMode, which getTaxTypeFlag returns.
        preferences.record.allClearMode = showTax;
        preferences.save();
    }

    @Override
    public void setFirstZalteTro(DisplaySnapshot calculatorValue)
    {
        var preferences = (CalculatorPreferences) state;
        var record = preferences.record;
        // Same three-part layout as the previous display, read back by getFirstZalteTro.
        record.displayLeft = FractionParser.format(calculatorValue.getLeft());
        record.displayOperation = calculatorValue.getOperation().toString();
        // All three parts are set before the single save, so they are saved together in one call.
        record.displayRight = FractionParser.format(calculatorValue.getRight());
        preferences.save();
    }
}
