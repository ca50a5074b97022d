package unnamed;

/**
 * The DisplayBackground of the alternate layout.
 */
public class DisplayBackgroundView implements DisplayBackground {
}
