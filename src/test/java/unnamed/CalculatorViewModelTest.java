/*
 * Drives the calculator view model through key sequences under Robolectric and checks the operand
 * it then holds. Each test builds a view model whose collaborators are dynamic proxies that answer
 * with fixed defaults, so the only state in play is the view model's own live data. Entries go in
 * by writing the current operand directly and refreshing the display. The operation, equals,
 * clear, sign, percent, tax and memory handlers are then called in the order a user would press
 * them, and the result is read as the operand's text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.LinkedList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The view model's keys on entries typed the way the entry view models type them (the entry is set
 * and the display refreshed): fractions, decimals, repeated equals, errors, clear, sign, percent
 * and memory. A typed key also ends the all-cleared state, as the digit keys do.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = CalculatorViewModelTest.App.class)
public class CalculatorViewModelTest {
    /** The application base the view model reads fractionsEnabled from, without the app's services. */
    public static class App extends com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase {
        public App() { super("test"); }
        /**
         * Not calling super keeps the base class's start-up from running; every factory and
         * binding below returns empty lists, null or nothing, so the application brings no
         * purchases, analytics modules or settings entries.
         */
        @Override public void onCreate() { }
        public PurchaseConfiguration createConfiguration() { return new PurchaseConfiguration(new java.util.ArrayList<>(), new java.util.ArrayList<>(), null); }
        public java.util.List<Analytics> createModules() { return new java.util.ArrayList<>(); }
        public void excludeCrossPromoApps() { }
        public void bindCrossPromoProvider(ManagedContainer container) { }
        public Object createRuntime(AppContext context) { return null; }
        public KeyValue<?>[] getSettingsEntries() { return new KeyValue<?>[0]; }
        public void bindEventListener(ManagedContainer container) { }
        public void bindDecimalSetting(ManagedContainer container) { }
        public void bindSubscriptionPromotion(ManagedContainer container) { }
        public void bindSettingsModuleA(ManagedContainer container) { }
        public void bindCalculatorMode(ManagedContainer container) { }
        public void bindDisplaySettings(ManagedContainer container) { }
        public void bindVisibilityListener(ManagedContainer container) { }
        public void bindSettingsModuleB(ManagedContainer container) { }
        public void bindFeaturePromoPolicy(ManagedContainer container) { }
        public void bindModeController(ManagedContainer container) { }
        public void bindThemeModule(ManagedContainer container) { }
        public void bindObservableFlag(ManagedContainer container) { }
    }

    /**
     * Gives the reply a proxy method makes for its declared return type: false and 0 for the
     * primitives, the empty display, the zero operand, the empty label style, an empty snapshot
     * array and an in-memory history, with null for any other type. A proxy that returns null for
     * a primitive return type throws, so any primitive the view model reads through a proxy must
     * be listed here.
     */
    static Object defaults(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == long.class) return 0L;
        if (type == DisplaySnapshot.class) return CalculatorDisplay.EMPTY;
        if (type == Collection2.class) return RealOperand.ZERO;
        if (type == DisplaySnapshot[].class) return new DisplaySnapshot[0];
        if (type == Store.class) return LabelStyle.EMPTY;
        // A new history is built on every call, so entries added through one returned collection
        // are not seen by the next call; getLatest gives null while it is empty, as peekLast does.
        if (type == EntryCollection.class) return new EntryCollection() {
            final LinkedList<HistoryEntry> items = new LinkedList<>();
            public ObservableList<HistoryEntry> getItems() { return new ObservableList<>(items); }
            public void clear() { items.clear(); }
            public HistoryEntry getLatest() { return items.peekLast(); }
            public void add(SequencedEntry entry) { items.add(entry); }
        };
        return null;
    }

    /**
     * Implements the interface with a dynamic proxy: any method named get returns an OptionalSize
     * of -1 whatever its arguments, and every other method answers through defaults by its return
     * type. The type must be an interface, as Proxy requires.
     */
    static <T> T empty(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                (p, m, a) -> m.getName().equals("get") ? new OptionalSize(-1) : defaults(m.getReturnType())));
    }

    /**
     * The lifecycle owner creates a new registry on each getLifecycle call, so observers added
     * through one registry are not seen through the next. The view model gets a fresh CommandQueue
     * and proxies for its state, converter, display, tax and flag collaborators.
     */
    static CalculatorViewModel viewModel() {
        androidx.lifecycle.LifecycleOwner owner = () -> new androidx.lifecycle.LifecycleRegistry(() -> null);
        return new CalculatorViewModel(empty(CalculatorState.class), owner, new CommandQueue(), empty(ResultConverter.class),
                empty(DisplaySettings.class), empty(TaxSettings.class), empty(ObservableFlag.class));
    }

    /**
     * Calls setValue on the live data directly, which works here because Robolectric runs the test
     * on the main thread.
     */
    static void type(CalculatorViewModel vm, Collection2 entry) {
        vm.isAllCleared.setValue(false);
        vm.currentOperand.setValue(entry);
        vm.refreshDisplay();
    }

    /**
     * Splits the text into a sign and digits: "-12" gives sign "-" and digits "12", and "5" gives
     * an empty sign and "5". Every minus sign is taken out of the digits, not only a leading one.
     */
    static void type(CalculatorViewModel vm, String number) {
        type(vm, new SignedInputOperand(number.startsWith("-") ? "-" : "", number.replace("-", "")));
    }

    static String shown(CalculatorViewModel vm) {
        return vm.currentOperand.getValue().toString();
    }

    @Test
    public void addsFractions() {
        CalculatorViewModel vm = viewModel();
        // The arguments are whole, numerator and denominator text, and an empty whole gives a
        // plain fraction: 1/2 + 1/3 = 3/6 + 2/6 = 5/6.
        type(vm, new MixedFraction("", "1", "2"));
        vm.onAdd();
        type(vm, new MixedFraction("", "1", "3"));
        vm.onEqualsPressed();
        assertEquals("5/6", shown(vm));
    }

    @Test
    public void divisionGivesAFractionWithItsDecimal() {
        CalculatorViewModel vm = viewModel();
        type(vm, "3");
        vm.onDivide();
        type(vm, "4");
        vm.onEqualsPressed();
        assertEquals("3/4", shown(vm));
        // Whole-number division stays exact as 3/4, and the view model also sets a
        // decimal-equivalent action whose last element holds 3 ÷ 4 = 0.75.
        assertEquals(ActionType.DecimalEquivalent, vm.pendingAction.getValue().getAll());
        assertEquals("0.75", vm.pendingAction.getValue().getLast().toString());
    }

    @Test
    public void multipliesAMixedNumber() {
        CalculatorViewModel vm = viewModel();
        type(vm, new MixedFraction("1", "1", "2"));
        vm.onMultiply();
        // The second factor has only a whole part: 1 1/2 × 2 = 3/2 × 2 = 3, which is shown with no
        // fraction part.
        type(vm, new MixedFraction("2", "", ""));
        vm.onEqualsPressed();
        assertEquals("3", shown(vm));
    }

    @Test
    public void subtractsAndRepeatsEquals() {
        CalculatorViewModel vm = viewModel();
        type(vm, "7");
        vm.onSubtract();
        type(vm, "9");
        vm.onEqualsPressed();
        assertEquals("-2", shown(vm));
        // A second equals repeats the last subtraction with the same second operand: -2 - 9 = -11.
        vm.onEqualsPressed();
        assertEquals("-11", shown(vm));
    }

    @Test
    public void dividingByZeroShowsTheError() {
        CalculatorViewModel vm = viewModel();
        type(vm, "5");
        vm.onDivide();
        type(vm, "0");
        vm.onEqualsPressed();
        // 5 ÷ 0 does not throw out of the handler. Instead, the operand becomes an error whose
        // text is the display's overflow text.
        assertTrue(vm.currentOperand.getValue().isError());
        assertEquals(CalculatorDisplay.OVERFLOW_TEXT, shown(vm));
    }

    @Test
    public void clearTwiceClearsAll() {
        CalculatorViewModel vm = viewModel();
        type(vm, "5");
        vm.onAdd();
        type(vm, "3");
        // The first clear keeps the pending addition, while the second drops it and empties the
        // operand.
        vm.onClear();
        assertEquals(Operation.Add, vm.pendingOperation.getValue());
        vm.onClear();
        assertEquals(Operation.None, vm.pendingOperation.getValue());
        assertTrue(vm.currentOperand.getValue().isEmpty());
    }

    @Test
    public void signAndPercent() {
        CalculatorViewModel vm = viewModel();
        type(vm, "5");
        vm.onToggleSign();
        assertEquals("-5", shown(vm));
        // A new view model is built so that the percent case starts with no operation pending.
        vm = viewModel();
        type(vm, "200");
        vm.onAdd();
        type(vm, "10");
        // With an addition pending, percent takes the entry as a share of the first operand, 10%
        // of 200 = 20, and equals then adds it: 200 + 20 = 220.
        vm.onPercent();
        assertEquals("20", shown(vm));
        vm.onEqualsPressed();
        assertEquals("220", shown(vm));
    }

    @Test
    public void taxPlusAddsTheRateKeptInTheSettings() {
        // A real tax setting over a preference store takes the place of the tax proxy, so
        // onTaxPlus reads an 8% rate: 100 + 8% of 100 = 108.
        TaxRateSetting setting = new TaxRateSetting(new PreferenceStore3());
        setting.setTaxRate(new DecimalNumber("8"));
        androidx.lifecycle.LifecycleOwner owner = () -> new androidx.lifecycle.LifecycleRegistry(() -> null);
        CalculatorViewModel vm = new CalculatorViewModel(empty(CalculatorState.class), owner, new CommandQueue(), empty(ResultConverter.class),
                empty(DisplaySettings.class), setting, empty(ObservableFlag.class));
        type(vm, "100");
        vm.onTaxPlus();
        assertEquals("108", shown(vm));
    }

    @Test
    public void memoryKeepsAndRecalls() {
        CalculatorViewModel vm = viewModel();
        type(vm, "5");
        vm.onMemoryAdd();
        // Two clears reach the all-cleared state and memory keeps its value through it. After a
        // memory clear, recall gives 0.
        vm.onClear();
        vm.onClear();
        vm.onMemoryRecall();
        assertEquals("5", shown(vm));
        vm.onMemoryClear();
        vm.onMemoryRecall();
        assertEquals("0", shown(vm));
    }
}
