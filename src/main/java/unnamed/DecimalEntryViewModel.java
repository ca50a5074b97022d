package unnamed;

/**
 * Calculator controller that builds its UI commands from the same command factory as its base
 * controller.
 */
public class DecimalEntryViewModel extends CalculatorController {
    public static final int DEFAULT_VALUE = 0;
    public final UiCommand backspace;
    public final UiCommand clearButton;
    public final UiCommand decimalPoint;
    public final UiCommand displayText;
    public final UiCommand digitEntry;
    public final UiCommand exponentEntry;
    public final UiCommand memoryEntry;
    public final CalculatorViewModelContract savedState;
    public final UiCommand signToggle;

    static {
        // Created once, when the class is first loaded.
        LogFactory.getLogger("DecimalEntryViewModel");
    }

    /**
     * A fresh CommandFactory is built from the state listener, so each view model has its own
     * factory.
     */
    public DecimalEntryViewModel(CalculatorViewModelContract calculatorViewModelContract, ResultConverter converter, StateListener stateListener) {
        this(calculatorViewModelContract, converter, new CommandFactory(stateListener));
    }

    // The same command factory is handed to the base controller and used for the commands below.
    private DecimalEntryViewModel(CalculatorViewModelContract calculatorViewModelContract, ResultConverter converter, CommandFactory commandFactory) {
        super(calculatorViewModelContract, converter, commandFactory);
        // This is the same contract object that was passed to the base controller.
        this.savedState = calculatorViewModelContract;
        this.displayText = commandFactory.create(new ActionHandler(this, 1));
        commandFactory.create(new DecimalInputAction(this));
        this.decimalPoint = commandFactory.create(new ActionCallback(this, 1));
        this.backspace = commandFactory.create(new BackspaceAction(this));
        this.clearButton = commandFactory.create(new ClearAction(this));
        this.signToggle = commandFactory.create(new SignToggleAction(this));
        commandFactory.create(new DecimalStateAction(this));
        commandFactory.create(new DecimalUpdateAction(this));
        commandFactory.create(new DecimalRefreshAction(this));
        commandFactory.create(new ApplicationInitializer(this, 1));
        this.digitEntry = commandFactory.create(new DigitEntryAction(this));
        this.exponentEntry = commandFactory.create(new ExponentEntryAction(this));
        this.memoryEntry = commandFactory.create(new MemoryEntryAction(this));
    }

    @Override
    public final UiCommand getDecimalPoint() {
        return this.decimalPoint;
    }

    @Override
    public final UiCommand getClearButton() {
        return this.clearButton;
    }

    @Override
    public final UiCommand getDisplayText() {
        return this.displayText;
    }

    @Override
    public final UiCommand getBackspace() {
        return this.backspace;
    }

    @Override
    public final UiCommand getSignToggle() {
        return this.signToggle;
    }
}
