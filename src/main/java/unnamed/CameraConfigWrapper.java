/*
 * Wraps a camera config and answers each option query (lookup, presence, priority, priority sets,
 * listing) by passing itself to CameraOptionsHelper, while e() hands back the wrapped config. The
 * nested builder's fromConfig visits a source config with an OptionCopier bound to a new builder,
 * and build() wraps t.L applied to that builder in a new wrapper.
 */
package unnamed;

import androidx.camera.core.impl.k;
import androidx.camera.core.impl.r;
import androidx.camera.core.impl.s;
import androidx.camera.core.impl.t;
import androidx.camera.core.impl.v;

import java.util.Set;

public class CameraConfigWrapper implements v {
   public final k config;

   public CameraConfigWrapper(k config) {
      this.config = config;
   }

   @Override
   public final Object b(k.a option) {
      return CameraOptionsHelper.getOption(this, option);
   }

   @Override
   public final k e() {
      return this.config;
   }

   @Override
   public final boolean g(k.a option) {
      return CameraOptionsHelper.containsOption(this, option);
   }

   @Override
   public final Object j(k.a option, k.b priority) {
      return CameraOptionsHelper.retrieveValueWithPriority(this, option, priority);
   }

   @Override
   public final Set l() {
      return CameraOptionsHelper.listOptions(this);
   }

   @Override
   public final Object o(k.a option, Object defaultValue) {
      return CameraOptionsHelper.insertValue(this, option, defaultValue);
   }

   @Override
   public final void w(OptionCopier copier) {
      // Copying is handed to the wrapped config, so the copier sees exactly the wrapped config's
      // options; the wrapper holds no options of its own.
      this.e().w(copier);
   }

   @Override
   public final k.b x(k.a option) {
      return CameraOptionsHelper.getOptionPriority(this, option);
   }

   @Override
   public final Set y(k.a option) {
      return CameraOptionsHelper.getPriorities(this, option);
   }

   public static final class CameraConfigBuilder implements ExtendableConfigBuilder<CameraConfigWrapper> {
      /**
       * Each builder gets its own s.M() instance. fromConfig fills it before returning the builder
       * to the caller.
       */
      public final s builder = s.M();

      public static CameraConfigWrapper.CameraConfigBuilder fromConfig(k config) {
         CameraConfigWrapper.CameraConfigBuilder configBuilder = new CameraConfigWrapper.CameraConfigBuilder();
         // The copier is given both the target builder and the source config being visited.
         config.w(new OptionCopier(configBuilder, config));
         return configBuilder;
      }

      public final CameraConfigWrapper build() {
         return new CameraConfigWrapper(t.L(this.builder));
      }

      @Override
      public final r b() {
         throw null;
      }
   }
}
