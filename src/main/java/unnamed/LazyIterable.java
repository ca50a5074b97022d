package unnamed;

import java.util.Iterator;

/**
 * Not single-use: each iterator() call reruns block from the start, so its side effects repeat.
 */
public final class LazyIterable implements ValueSequence<Object> {
   public final Function2 block;

   public LazyIterable(Function2 block) {
      this.block = block;
   }

   // Each iteration starts the block afresh as a coroutine that yields into the iterator.
   @Override
   public final Iterator<Object> iterator() {
      Function2 block = this.block;
      BuilderIterator iterator = new BuilderIterator<>();
      iterator.nextStep = IteratorsJVM.createCoroutine(block, iterator, iterator);
      return iterator;
   }
}
