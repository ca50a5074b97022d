package unnamed;

/**
 * Which subscription the app promotes to a new user: none, Pro or PhotoCalc.
 */
public interface PromotionProvider {
    Type getPromotionType();

    enum Type {
        NONE,
        PRO,
        PHOTOCALC
    }
}
