/*
 * A calculator history entry holding a display snapshot (left operand, operation, right operand),
 * its result, group id, name and hidden flag, plus a mutable sequence number, listener and list
 * state. The shorter constructors set sequence to -1 and draw their key from one static factory
 * shared by all such entries, so entries created back to back get distinct, ordered keys.
 */
package unnamed;

public class SequencedEntry implements HistoryEntry, HistoryItem, HasState {
    /**
     * Built through the key-drawing constructor, so initializing this class already takes a key
     * from the shared factory and calls AppServices.getInstance().
     */
    public static final SequencedEntry DEFAULT = new SequencedEntry(CalculatorDisplay.EMPTY, RealOperand.EMPTY, 0L);
    /**
     * Holds the last key handed out by nextDefaultKeyFactory; shared by every entry built through
     * the shorter constructors.
     */
    public static Temporal defaultKeyFactory;
    public EntryListener listener;
    public final CalculatorDisplay settings;
    /**
     * -1 until setSequence assigns a real value; the only data field that can change after
     * construction.
     */
    public long sequence;
    public final Temporal key;
    public final Collection2 value;
    public final long groupId;
    public final String name;
    public final boolean hidden;
    /** Where the panel's list placed this entry's card in its group. */
    public EntryState state = EntryState.SINGLE;

    public SequencedEntry(long sequence, Temporal key, DisplaySnapshot settings, Collection2 value, long groupId, String name, boolean hidden) {
        Collection2 inputOperand = settings.getLeft();
        Operation operation = settings.getOperation();
        Collection2 secondOperand = settings.getRight();
        // When an operation is set but no right operand was entered, the left operand is
        // duplicated as the right one, keeping its fraction or real form; e.g. left 5 with an
        // operation and an empty right is stored as 5, operation, 5.
        if (operation != Operation.None && secondOperand.isEmpty()) {
            secondOperand = inputOperand.isFraction() ? new MixedFraction((DecimalValueSource) inputOperand) : new RealOperand(inputOperand.getValue());
        }

        this.sequence = sequence;
        this.key = key;
        // Rebuilds a CalculatorDisplay from the adjusted parts; this is what getSettings returns
        // and toString formats.
        this.settings = new CalculatorDisplay(inputOperand, operation, secondOperand);
        this.value = value;
        this.groupId = groupId;
        this.name = name;
        this.hidden = hidden;
    }

    public SequencedEntry(DisplaySnapshot settings, Collection2 value, long groupId) {
        this(settings, value, groupId, "", false);
    }

    public SequencedEntry(DisplaySnapshot settings, Collection2 value, long groupId, String name, boolean hidden) {
        this(-1L, nextDefaultKeyFactory(), settings, value, groupId, name, hidden);
    }

    // Keys never go backwards: when the current key is not behind the new one, the next key after it is used.
    private static Temporal nextDefaultKeyFactory() {
        // When no key factory is registered, the system clock (DateParsers.DEFAULT) is used here and in both branches
        // below.
        if (defaultKeyFactory == null) {
            ExpressionParserFactory expressionParserFactory = AppServices.getInstance().dateParser;
            if (expressionParserFactory == null) {
                expressionParserFactory = DateParsers.DEFAULT;
            }
            // On the first call there is no earlier key, so the current reading is taken as is.
            defaultKeyFactory = expressionParserFactory.create();
        } else {
            ExpressionParserFactory expressionParserFactory2 = AppServices.getInstance().dateParser;
            if (expressionParserFactory2 == null) {
                expressionParserFactory2 = DateParsers.DEFAULT;
            }
            // Example: two entries created within the same clock reading get that reading and then
            // its next(); a later entry after the clock has moved on takes the new reading.
            if (defaultKeyFactory.compareTo(expressionParserFactory2.create()) >= 0) {
                defaultKeyFactory = defaultKeyFactory.next();
            } else {
                ExpressionParserFactory expressionParserFactory3 = AppServices.getInstance().dateParser;
                if (expressionParserFactory3 == null) {
                    expressionParserFactory3 = DateParsers.DEFAULT;
                }
                defaultKeyFactory = expressionParserFactory3.create();
            }
        }
        return defaultKeyFactory;
    }

    public final SequencedEntry copy() {
        long sequence = this.sequence;
        Temporal keyCopy = this.key.copy();
        // The copy keeps sequence, group, name and hidden flag, but its listener starts null and
        // its state is back to SINGLE.
        SequencedEntry sequencedEntry = new SequencedEntry(sequence, keyCopy, getSettings().copy(), getValue().copy(), this.groupId, this.name, this.hidden);
        return sequencedEntry;
    }

    @Override
    public final EntryListener getListener() {
        return this.listener;
    }

    @Override
    public final boolean isRequired() {
        return this.hidden;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public Collection2 getValue() {
        return this.value;
    }

    public final void setSequence(long sequence) {
        this.sequence = sequence;
    }

    @Override
    public final void setListener(EntryListener listener) {
        this.listener = listener;
    }

    @Override
    public final long getGroupId() {
        return this.groupId;
    }

    @Override
    public final long getSequence() {
        return this.sequence;
    }

    @Override
    public DisplaySnapshot getSettings() {
        return this.settings;
    }

    @Override
    public final Temporal getKey() {
        return this.key;
    }

    @Override
    public final String toString() {
        return formatEntry(this.settings, this.value);
    }

    public static String formatEntry(CalculatorDisplay settings, Collection2 value) {
        // Yields the display text, then " = ", then the value text.
        return StringConcat.concat(settings.toString(), " = ", value.toString());
    }

    @Override
    public EntryState getState() {
        return this.state;
    }
}
