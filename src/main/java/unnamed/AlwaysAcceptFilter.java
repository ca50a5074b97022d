/*
 * Item filter that accepts every list item unconditionally, including null.
 */
package unnamed;

public final class AlwaysAcceptFilter implements ItemFilter
{
    @Override
    public final boolean isAllowed(ListItem item) { return true; }
}
