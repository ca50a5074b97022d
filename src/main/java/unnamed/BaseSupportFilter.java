/*
 * Abstract base whose subclasses decide whether a given HistoryEntry is supported.
 */
package unnamed;

public abstract class BaseSupportFilter extends LayoutNode
{
    public BaseSupportFilter(final String name) {
    }
    
    public abstract boolean isSupported(final HistoryEntry entry);
}
