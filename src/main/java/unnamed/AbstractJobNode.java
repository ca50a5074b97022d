/*
 * Base for nodes in a job's linked node list. Each node holds a job reference that must be
 * assigned before use, and disposing a node removes it from that job. Subclasses supply exception
 * handling and cancelability, while isActive is fixed to true and config always returns null.
 */
package unnamed;

public abstract class AbstractJobNode extends LinkedListNode implements Disposable, ConfigSource {
   public JobImpl job;

   @Override
   public final void dispose() {
      this.getJob().removeNode(this);
   }

   public abstract void handleException(Throwable cause);

   public abstract boolean isCancelable();

   @Override
   public final boolean isActive() {
      return true;
   }

   /**
    * Throws the uninitialized-property exception while job is unset, so dispose, getParent and
    * toString all fail the same way before assignment.
    */
   public final JobImpl getJob() {
      JobImpl job = this.job;
      if(job != null) {
         return job;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("job");
         throw null;
      }
   }

   public CoroutineJob getParent() {
      return this.getJob();
   }

   @Override
   public final AlwaysTrueSelfItem config() {
      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append('@');
      builder.append(ProtoTextUtil.identityHashHex(this));
      builder.append("[job@");
      builder.append(ProtoTextUtil.identityHashHex(this.getJob()));
      builder.append(']');
      return builder.toString();
   }
}
