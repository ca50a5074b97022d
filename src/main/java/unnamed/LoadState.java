/*
 * Declares two shared NamedSymbol constants, NONE and PENDING, each created once.
 */
package unnamed;

public final class LoadState {
    public static final NamedSymbol NONE = new NamedSymbol("NONE");
    public static final NamedSymbol PENDING = new NamedSymbol("PENDING");
}
