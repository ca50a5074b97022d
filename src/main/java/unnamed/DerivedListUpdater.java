package unnamed;

import java.util.Collection;

/**
 * Refills a derived list from the mapped contents of its source on each change of the source.
 */
public final class DerivedListUpdater<T> implements ResultCallback {
    public final ObservableList<T> source;
    public final ObservableList<T> derived;
    public final Mapper<Collection<T>, Collection<T>> mapper;

    public DerivedListUpdater(ObservableList<T> source, ObservableList<T> derived, Mapper<Collection<T>, Collection<T>> mapper) {
        this.source = source;
        this.derived = derived;
        this.mapper = mapper;
    }

    @Override
    public final void onResult(PairEvent event) {
        derived.setValues(mapper.map(source));
    }
}
