package unnamed;

/**
 * What the screen's banner slot gets from ViewControlFactory: a banner (BannerControlFactory) or,
 * when no ads are shown, nothing (NullControlFactory).
 */
public interface ControlFactory {
}
