package unnamed;

/**
 * Whether the memory keys (M+, M-, MR, MC) are shown; persist turns them on or off.
 */
public interface MemoryButtonsSettings {
    boolean isEnabled();

    void persist();
}
