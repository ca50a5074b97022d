/*
 * Callback with one method for a failure's Throwable and one for a successful value.
 */
package unnamed;

public interface ResultCallback2<V> {
   void onFailure(Throwable throwable);

   void onSuccess(V result);
}
