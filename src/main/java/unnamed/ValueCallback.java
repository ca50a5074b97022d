package unnamed;

/**
 * A generic callback that receives a value.
 */
public interface ValueCallback<T1, T2> {
   /**
    * The type parameters are not used; the value arrives as Object and callers cast it.
    */
   void accept(Object value);
}
