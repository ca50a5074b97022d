/*
 * Single-method contract: linkTo connects this node to another NodeLinker.
 */
package unnamed;

public interface NodeLinker
{
    void linkTo(final NodeLinker other);
}
