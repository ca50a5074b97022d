/*
 * Unless the static ActionOwner.finished flag is set or the owner has no listener, dispatches
 * "after" to the owner; always returns Unit.a.
 */
package unnamed;

public final class AfterActionCallback implements Function1 {
   public final ActionOwner owner;

   public AfterActionCallback(ActionOwner owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      // finished is static, so it silences every owner at once, not just this one.
      if (!ActionOwner.finished) {
         ActionOwner owner = this.owner;
         if (owner.listener != null) {
            owner.dispatch("after");
         }
      }

      return Unit.a;
   }
}
