/*
 * A named task that, when run, hands the payload's value, cast to FlaggedIntSlots, to the owner
 * connection's listener and returns -1.
 */
package unnamed;

public final class ScheduledTask extends NamedTask {

   public final SettingsConnection owner;
   public final ErrorHandler2 payload;


   public ScheduledTask(String name, boolean cancelable, SettingsConnection owner, ErrorHandler2 payload) {
      super(name, cancelable);
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final long execute() {
      SettingsConnection owner = this.owner;
      owner.listener.onSettings(owner, (FlaggedIntSlots)this.payload.value);
      return -1L;
   }
}
