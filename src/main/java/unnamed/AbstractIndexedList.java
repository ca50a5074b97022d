package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * size() always delegates to computeSize(); subclasses supply elements through elementAt.
 */
public abstract class AbstractIndexedList<E> extends AbstractList<E> implements List<E>, MutableCollectionMarker {
   public AbstractIndexedList() {
   }

   public abstract int computeSize();

   public abstract E elementAt(int index);

   @Override
   public final E remove(int index) {
      return elementAt(index);
   }

   @Override
   public final int size() {
      return computeSize();
   }

   public AbstractIndexedList(int i) {
   }
}
