/*
 * Builds a calculator controller's thirteen UiCommand fields in the constructor. The public
 * constructor makes a CommandFactory from the StateListener, and the private one hands that
 * factory to the base controller before wrapping each action object, each given this instance,
 * into one final field. Seven commands are exposed through overridden getters, and getMemoryRecall
 * returns the memoryEntry command. Every command exists once construction ends, so the getters
 * never return a command built later.
 */
package unnamed;

/**
 * Calculator controller that builds its UI commands from the same command factory as its base
 * controller: the memory keys, backspace, C, ±, the math keys (x², √, π, 1/x), GT and digits.
 */
public class DecimalEntryViewModel extends CalculatorController {
    public static final int DEFAULT_VALUE = 0;
    public final UiCommand backspace;
    public final UiCommand clearButton;
    public final UiCommand memoryClear;
    public final UiCommand memoryPlus;
    public final UiCommand memoryMinus;
    public final UiCommand square;
    public final UiCommand squareRoot;
    public final UiCommand pi;
    public final UiCommand reciprocal;
    public final UiCommand digitEntry;
    public final UiCommand grandTotalCommand;
    public final UiCommand memoryEntry;
    /**
     * Holds the same contract object that is also passed to the base controller.
     */
    public final CalculatorViewModelContract savedState;
    public final UiCommand signToggle;

    static {
        LogFactory.getLogger("DecimalEntryViewModel");
    }

    public DecimalEntryViewModel(CalculatorViewModelContract calculatorViewModelContract, ResultConverter converter, StateListener stateListener) {
        this(calculatorViewModelContract, converter, new CommandFactory(stateListener));
    }

    // The same command factory is handed to the base controller and used for the commands below.
    private DecimalEntryViewModel(CalculatorViewModelContract calculatorViewModelContract, ResultConverter converter, CommandFactory commandFactory) {
        super(calculatorViewModelContract, converter, commandFactory);
        this.savedState = calculatorViewModelContract;
        this.memoryPlus = commandFactory.create(new ActionHandler(this, 1));
        this.memoryMinus = commandFactory.create(new DecimalInputAction(this));
        this.memoryClear = commandFactory.create(new ActionCallback(this, 1));
        this.backspace = commandFactory.create(new StoreSelector(this, 0));
        this.clearButton = commandFactory.create(new ClearAction(this));
        this.signToggle = commandFactory.create(new SignToggleAction(this));
        this.square = commandFactory.create(new DecimalStateAction(this));
        this.squareRoot = commandFactory.create(new DecimalUpdateAction(this));
        this.pi = commandFactory.create(new DecimalRefreshAction(this));
        // A single ApplicationInitializer is created here, and its bound accept method is what the
        // factory wraps.
        this.reciprocal = commandFactory.create(new ApplicationInitializer(this, 1)::accept);
        this.digitEntry = commandFactory.create(new StoreValueSource(this));
        this.grandTotalCommand = commandFactory.create(new ExponentEntryAction(this));
        this.memoryEntry = commandFactory.create(new OwnerCallback(this));
    }

    @Override
    public final UiCommand getMemoryClear() {
        return this.memoryClear;
    }

    @Override
    public final UiCommand getClearButton() {
        return this.clearButton;
    }

    @Override
    public final UiCommand getMemoryPlus() {
        return this.memoryPlus;
    }

    @Override
    public final UiCommand getMemoryMinus() {
        return this.memoryMinus;
    }

    @Override
    public final UiCommand getMemoryRecall() {
        // Memory recall is served by the memoryEntry command, which wraps the OwnerCallback
        // action.
        return this.memoryEntry;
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
