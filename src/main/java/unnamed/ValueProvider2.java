package unnamed;

/**
 * Six TextLabelView getters, plus an enabled state and an accepts check on a service.
 */
public interface ValueProvider2 {
    boolean isEnabled();

    TextLabelView getFirst();

    boolean accepts(Labeled service);

    TextLabelView getSecond();

    TextLabelView getThird();

    TextLabelView getFourth();

    TextLabelView getFifth();

    TextLabelView getSixth();
}
