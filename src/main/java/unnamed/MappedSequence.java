/*
 * Lazy sequence that applies a transform to each source element as it is iterated. Each call to
 * iterator opens a fresh source iterator, so the transform runs again on every pass and nothing is
 * cached. The returned iterator is read-only.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Iterator;

public final class MappedSequence<T, R> implements Sequence<R> {

   public final Sequence<T> source;
   public final Function1<T, R> transform;

   public MappedSequence(Sequence<? extends T> source, Function1<? super T, ? extends R> transform) {
      this.source = (Sequence<T>)source;
      this.transform = (Function1<T, R>)transform;
   }

   @Override
   public final Iterator<R> iterator() {
      final class MappingIterator implements Iterator<R>, KMappedMarker {

         /**
          * Created per iterator, so separate iterations advance independently over the source.
          */
         public final Iterator<T> sourceIterator = MappedSequence.this.source.iterator();

         @Override
         public final boolean hasNext() {
            return this.sourceIterator.hasNext();
         }

         @Override
         public final R next() {
            // The transform runs once per next call, only when that element is requested.
            return MappedSequence.this.transform.invoke(this.sourceIterator.next());
         }

         @Override
         public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }

      return new MappingIterator();
   }
}
