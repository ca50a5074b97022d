package unnamed;

/**
 * Repository of CalculationReminderBase values that holds a CalculatorViewModelContract source,
 * set once.
 */
public class ItemList extends BaseRepository<CalculationReminderBase> {
    public final CalculatorViewModelContract source;

    public ItemList(CalculatorViewModelContract p_source) {
        source = p_source;
    }
}
