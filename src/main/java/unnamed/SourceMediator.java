/*
 * LiveData that merges other LiveData sources. Each added source is paired with a SourceObserver
 * that forwards its values to a given observer. g() connects every stored pair and h() passes each
 * pair back to its source's i. addSource connects a new pair at once only when c is above zero.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Map;

public class SourceMediator<T> extends ValueLiveData<T> {

    public final SourceMap<LiveData<?>, SourceObserver<?>> sources = new SourceMap<>();

    public SourceMediator() {
    }

    public SourceMediator(T initialValue) {
        super(initialValue);
    }

    @Override
    public final void g() {
        for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
            source.getValue().connect();
        }
    }

    @Override
    public final void h() {
        for (Map.Entry<LiveData<?>, SourceObserver<?>> source : sources) {
            source.getValue().source.i(source.getValue());
        }
    }

    public final <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        if (source == null) {
            RatingPreferenceHandler.throwNullPointer("source cannot be null");
            return;
        }
        final SourceObserver<S> e = new SourceObserver<>(source, onChanged);
        // Putting and then restoring the old entry keeps the first registration: re-adding a
        // source with the same observer does nothing, and re-adding it with a different observer
        // throws.
        final SourceObserver<?> existing = sources.put(source, e);
        if (existing != null) {
            sources.put(source, existing);
        }
        if (existing != null && existing.observer != onChanged) {
            RatingPreferenceHandler.throwIllegalArgument("This source was already added with the different observer");
            return;
        }
        if (existing != null) {
            return;
        }
        // Only connect while this mediator has active observers
        if (c > 0) {
            e.connect();
        }
    }

    public static final class SourceObserver<V> implements Observer<V> {
        public final LiveData<V> source;
        public final Observer<? super V> observer;
        /**
         * Starts at -1 so the first value is forwarded; after that a value is forwarded only when
         * the source's g has changed since the last forward.
         */
        public int version = -1;

        public SourceObserver(LiveData<V> source, Observer<? super V> observer) {
            this.source = source;
            this.observer = observer;
        }

        public final void connect() {
            source.f(this);
        }

        @Override
        public final void a(V value) {
            if (version != source.g) {
                version = source.g;
                observer.a(value);
            }
        }
    }
}
