/*
 * A List backed by an ArrayList that reports edits able to change its size through a
 * ChangeNotifier. Those edits record the size before and after and pass both, with an operation
 * name, to notifyChange. Reads go straight to the backing list. derive seeds a mapped list and
 * registers an updater on the same notifier. set, iterators and toArray reach the list without
 * notifying, and the bulk addAll forms, retainAll and subList throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ObservableList<T> implements List<T>
{
    /**
     * A raw ArrayList, so get, remove and set cast elements back to T without a check.
     */
    public final ArrayList items;
    public final ChangeNotifier notifier;

    public ObservableList()
    {
        // notifier exists before any item is added; the other constructors call this one first.
        notifier = new ChangeNotifier();
        items = new ArrayList<>();
    }

    public ObservableList(Iterable<T> iterable)
    {
        this();
        // Items go straight into the backing list, so building from an iterable fires no
        // notification.
        for (var item : iterable)
        {
            items.add(item);
        }
    }

    public ObservableList(Collection<T> collection)
    {
        this();
        // Same as above: the initial contents are copied in without a notification.
        items.addAll(collection);
    }

    // Creates a list from the mapped contents that is kept updated on changes to this list
    public final ObservableList<T> derive(Mapper<Collection<T>, Collection<T>> mapper)
    {
        // The mapper runs once on the current contents to seed the new list. The updater is then
        // added to this list's notifier listeners, holding both lists and the mapper.
        ObservableList<T> derived = new ObservableList<>(mapper.map(this));
        DerivedListUpdater updater = new DerivedListUpdater(this, derived, mapper);
        notifier.listeners.add(updater);
        return derived;
    }

    @Override
    public boolean add(T t)
    {
        var oldSize = items.size();
        var result = items.add(t);
        var newSize = items.size();
        // For example, adding to a list of 2 passes oldSize 2 and newSize 3.
        notifier.notifyChange(this, "add", oldSize, newSize);
        return result;
    }

    @Override
    public void add(int index, T element)
    {
        var oldSize = items.size();
        items.add(index, element);
        var newSize = items.size();
        notifier.notifyChange(this, "add", oldSize, newSize);
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c)
    {
        // Bulk insertion is refused; add one element at a time or use setValues so the change is
        // reported.
        throw new UnsupportedOperationException("addAll not supported.");
    }

    public void setValues(Collection collection)
    {
        var oldSize = items.size();
        items.clear();
        // Sizes are taken around both the clear and the refill, so replacing 3 items with 3 others
        // reports 3 and 3.
        items.addAll(collection);
        var newSize = items.size();
        notifier.notifyChange(this, "setValues", oldSize, newSize);
    }

    @Override
    public void clear()
    {
        var oldSize = items.size();
        items.clear();
        var newSize = items.size();
        notifier.notifyChange(this, "clear", oldSize, newSize);
    }

    @Override
    public boolean contains(Object o)
    {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c)
    {
        return items.containsAll(c);
    }

    @Override
    public T get(int index)
    {
        return (T) items.get(index);
    }

    @Override
    public int indexOf(Object o)
    {
        return items.indexOf(o);
    }

    @Override
    public boolean isEmpty()
    {
        return items.isEmpty();
    }

    @Override
    public Iterator<T> iterator()
    {
        // Removing through this iterator changes the backing list without any notification.
        return items.iterator();
    }

    @Override
    public int lastIndexOf(Object o)
    {
        return items.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator()
    {
        return items.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int index)
    {
        return items.listIterator(index);
    }

    @Override
    public boolean remove(Object o)
    {
        var oldSize = items.size();
        var result = items.remove(o);
        var newSize = items.size();
        // Fires even when o was absent; in that case oldSize equals newSize.
        notifier.notifyChange(this, "remove", oldSize, newSize);
        return result;
    }

    @Override
    public T remove(int index)
    {
        var oldSize = items.size();
        var result = items.remove(index);
        var newSize = items.size();
        notifier.notifyChange(this, "remove", oldSize, newSize);
        return (T) result;
    }

    @Override
    public boolean removeAll(Collection<?> c)
    {
       var oldSize = items.size();
       boolean result = items.removeAll(c);
       var newSize = items.size();
       // Fires even when nothing matched, again with equal sizes.
       notifier.notifyChange(this, "removeAll", oldSize, newSize);
       return result;
    }

    @Override
    public boolean retainAll(Collection<?> c)
    {
        throw new UnsupportedOperationException("retainAll not supported.");
    }

    @Override
    public T set(int index, T element)
    {
        // Replaces in place with no notification, since the size cannot change.
        return (T) items.set(index, element);
    }

    @Override
    public int size()
    {
        return items.size();
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex)
    {
        throw new UnsupportedOperationException("subList not supported.");
    }

    @Override
    public Object[] toArray()
    {
        return items.toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] a)
    {
        return (T1[]) items.toArray(a);
    }

    @Override
    public boolean addAll(Collection<? extends T> c)
    {
        throw new UnsupportedOperationException("addAll not supported.");
    }
}
