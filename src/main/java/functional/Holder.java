package functional;

/**
 * Shared instance holder
 */
public class Holder {

    /**
     * Created when the class loads. The public default constructor still allows other instances.
     */
    public static final Holder instance = new Holder();

}
