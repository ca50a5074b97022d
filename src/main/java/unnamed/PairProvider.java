/*
 * Abstract source of two PairElement values, fetched through getFirst and getSecond.
 */
package unnamed;

public abstract class PairProvider {
    public abstract PairElement getFirst();

    public abstract PairElement getSecond();
}
