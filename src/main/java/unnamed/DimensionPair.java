/*
 * Abstract holder for a mutable float width and height.
 */
package unnamed;

public abstract class DimensionPair
{
    public float height;
    public float width;
}
