/*
 * Continuation object for SharedPreferencesMigration.shouldMigrate, keeping the owning migration,
 * the last resumed result and the label.
 */
package unnamed;

@DebugMetadata(c = "androidx.datastore.migrations.SharedPreferencesMigration", f = "SharedPreferencesMigration.android.kt", l = 151, m = "shouldMigrate")
public final class SharedPreferencesMigrationContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SharedPreferencesMigration<Object> this$0;
   public SharedPreferencesMigration l$0;

   public SharedPreferencesMigrationContinuation(SharedPreferencesMigration migration, ContinuationImpl completion) {
      super(completion);
      this.this$0 = migration;
   }

   /**
    * On resume, stores the result, sets the sign bit of label to mark a resumption, and calls
    * shouldMigrate again with this continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.shouldMigrate(null, this);
   }
}
