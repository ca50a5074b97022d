/*
 * Holds named NULL and DONE symbols, created once when the class initializes.
 */
package unnamed;

public final class Sentinels {
    public static final NamedSymbol DONE_SENTINEL;
    public static final NamedSymbol NULL_SENTINEL;

    static {
        NULL_SENTINEL = new NamedSymbol("NULL");
        new NamedSymbol("UNINITIALIZED");
        DONE_SENTINEL = new NamedSymbol("DONE");
    }
}
