/*
 * Forwards two arguments, cast to Float, to the view factory's mapValue; updateGraph passes this
 * when binding the steps list.
 */
package unnamed;

public final class StepsValueMapper implements BiMapper {
    public final ViewFactory viewFactory;

    public StepsValueMapper(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    @Override
    public final Object map(Object value, Object progress) {
        return this.viewFactory.mapValue((Float) value, (Float) progress);
    }
}
