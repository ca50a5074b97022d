package unnamed;

/**
 * Six EqualsView getters, plus an enabled state and an accepts check on a service.
 */
public interface ValueProvider2 {
    boolean isEnabled();

    EqualsView getFirst();

    boolean accepts(Labeled service);

    EqualsView getSecond();

    EqualsView getThird();

    EqualsView getFourth();

    EqualsView getFifth();

    EqualsView getSixth();
}
