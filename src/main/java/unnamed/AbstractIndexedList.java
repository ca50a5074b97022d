package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * size() always delegates to computeSize() and remove(index) to removeAt, which subclasses supply.
 */
public abstract class AbstractIndexedList<E> extends AbstractList<E> implements List<E>, MutableCollectionMarker {
   public AbstractIndexedList() {
   }

   public abstract int computeSize();

   public abstract E removeAt(int index);

   @Override
   public final E remove(int index) {
      return removeAt(index);
   }

   @Override
   public final int size() {
      return computeSize();
   }

   public AbstractIndexedList(int i) {
   }
}
