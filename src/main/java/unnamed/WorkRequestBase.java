/*
 * Base for work requests carrying an id, a work specification and tags. Its Builder produces a
 * SingleWorkRequest, rejects expedited work with constraints other than network and storage, and
 * then gives itself a new id and spec copy for further builds.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequestBase {
   public UUID id;
   public WorkSpecification workSpec;
   public Set<String> tags;

   public WorkRequestBase() {
      throw null;
   }

   public WorkRequestBase(int flags) {
   }

   public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequestBase> {
      public UUID id;
      public WorkSpecification workSpec;
      public HashSet tags;

      public final SingleWorkRequest build() {
         // The cast requires the builder to be a SingleWorkRequest.Builder.
         Builder builder = (SingleWorkRequest.Builder) this;
         UUID requestId = builder.id;
         WorkSpecification spec = builder.workSpec;
         HashSet requestTags = builder.tags;
         SingleWorkRequest request = new SingleWorkRequest();
         request.id = requestId;
         request.workSpec = spec;
         // The request shares the builder's tag set object, and later builds keep using that same
         // set.
         request.tags = requestTags;
         WorkConstraints constraints = this.workSpec.constraints;
         // Content URI triggers count only on API 24 and later; the battery, charging and idle
         // requirements count on every version.
         boolean hasUnsupportedConstraints = Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()
               || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle;
         if (this.workSpec.expedited && hasUnsupportedConstraints) {
            RequireUtils.failRequirement("Expedited jobs only support network and storage constraints");
            return null;
         }

         // Give the builder a fresh id and spec copy so it can be reused
         this.id = UUID.randomUUID();
         (this.workSpec = new WorkSpecification(this.workSpec)).id = this.id.toString();
         return request;
      }
   }
}
