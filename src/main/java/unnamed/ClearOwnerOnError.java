/*
 * A one-argument function that casts its argument to Throwable, clears the client's pendingJob
 * field and returns oz3.a.
 */
package unnamed;

public final class ClearOwnerOnError implements ji1 {
   public final GooglePlayInAppPurchaseClient client;

   public ClearOwnerOnError(GooglePlayInAppPurchaseClient client) {
      this.client = client;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable cause = (Throwable)value;
      this.client.pendingJob = null;
      return oz3.a;
   }
}
