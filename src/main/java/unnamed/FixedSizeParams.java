/*
 * Size parameters whose width and height go unchanged to SizeParams.
 */
package unnamed;

public final class FixedSizeParams extends SizeParams {

    public FixedSizeParams(int width, int height) {
        super(width, height);
    }
}
