package unnamed;

/**
 * An ad unit's id and how to build its network unit of type T.
 */
public abstract class AdUnitSpec<T> {
    private final String adUnitId;

    public AdUnitSpec(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
