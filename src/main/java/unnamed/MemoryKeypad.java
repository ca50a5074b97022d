package unnamed;

/**
 * The memory keys of the calculator screen; the activity shows or hides them with the memory buttons setting.
 */
public interface MemoryKeypad extends LayoutHost {
}
