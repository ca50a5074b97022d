package unnamed;

public interface SourceProvider {
    /**
     * Returns the Scheduler this provider supplies as its source.
     */
    Scheduler getSource();
}
