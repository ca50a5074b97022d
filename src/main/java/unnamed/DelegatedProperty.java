/*
 * A readable property whose value comes from a receiver, with a getter usable as a function.
 */
package unnamed;

public interface DelegatedProperty<T, V> extends PropertyReference<V>, UnaryFunction<T, V> {
   V get(T receiver);

   DelegatedProperty.Getter<T, V> getGetter();

   public interface Getter<T, V> extends PropertyAccessor, UnaryFunction<T, V> {
   }
}
