package unnamed;

import com.google.android.gms.internal.play_billing.zzfc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Collection of static helper methods.
 */
public final class BillingHelper implements Transformer {
    /**
     * Returns {@code zzfc.zzy(size)} plus the three other values.
     * 
     * @param size the value passed to {@code zzfc.zzy}
     * @param a the first integer
     * @param b the second integer
     * @param c the third integer
     * @return the computed sum
     */
    public static int sumWithSize(int size, int a, int b, int c) {
        // The sum wraps silently on int overflow.
        return zzfc.zzy(size) + a + b + c;
    }

    /**
     * Adds an item to the given ArrayList and returns a new empty PermutationMatcher.
     * 
     * @param collection the ArrayList to modify
     * @param item the item to add
     * @return a new empty PermutationMatcher
     */
    public static PermutationMatcher addItem(ArrayList collection, PermutationMatcher item) {
        // The item is added as is, and a new empty matcher is returned, never the one just added.
        collection.add(item);
        return new PermutationMatcher();
    }

    /**
     * Throws an AssertionError whose message is the text followed by the value.
     * 
     * @param value the value to include in the error message
     * @param text the text to include in the error message
     */
    public static void fail(Object value, String text) {
        StringBuilder message = new StringBuilder(text);
        String valueStr = String.valueOf(value);
        // String.valueOf turns a null value into "null"; e.g. text "n=" and value 3 give "n=3".
        throw new AssertionError(message.append(valueStr).toString());
    }

    /**
     * Attempts to atomically replace the {@link UninitializedValue#VALUE} sentinel in the
     * given field with the specified new value, retrying while the field still holds the sentinel.
     * 
     * @param updater the AtomicReferenceFieldUpdater to modify
     * @param object the object containing the field
     * @param value the new value to set
     * @return true if the update was successful, false if the field held another value
     */
    public static boolean compareAndSetNull(AtomicReferenceFieldUpdater updater, AtomicStateHolder object, Object value) {
        while (true) {
            if (updater.compareAndSet(object, UninitializedValue.VALUE, value)) {
                return true;
            }
            // Returns false once any other value is seen; it loops only if a failed swap is
            // followed by reading the sentinel again.
            if (updater.get(object) != UninitializedValue.VALUE) {
                return false;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        // The argument must be a Collection, or this cast throws ClassCastException.
        Collection c = (Collection) object;
        return (Object) CollectionUtils.copyOf(c);
    }
}
