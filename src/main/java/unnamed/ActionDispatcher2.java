/*
 * Packs three unrelated one-argument callbacks into one Function1, picked by the kind given to the
 * constructor, with target holding the captured object that each branch casts to its own type.
 * Kind 0 filters a cross-promo app through the show logic. Kind 1 copies a map into a Crashlytics
 * key-value builder. Any other kind describes a sealed class as a pair of elements: a type name
 * and a value.
 */
package unnamed;

import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerApp;
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoBannerShowLogic;
import com.google.firebase.crashlytics.KeyValueBuilder;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionDispatcher2 implements Function1 {
   public final int kind;
   public final Object target;

   public ActionDispatcher2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      // The casts of target and arg depend on the kind and target being paired correctly at
      // construction; a mismatched pair throws ClassCastException here.
      switch(this.kind) {
      case 0:
         return CrossPromoBannerShowLogic.filterApp((CrossPromoBannerShowLogic)this.target, (CrossPromoBannerApp)arg);
      case 1: {
         Map map = (Map)this.target;
         KeyValueBuilder builder = (KeyValueBuilder)arg;
         // Each key and each value is cast to String, so a map holding any other type fails
         // partway through the copy.
         for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            builder.key((String)entry.getKey(), (String)entry.getValue());
         }

         return Unit.INSTANCE;
      }
      default: {
         SealedClassInfo sealedInfo = (SealedClassInfo)this.target;
         SerialDescriptorBuilder builder = (SerialDescriptorBuilder)arg;
         // A sealed value is described by two elements: a string "type", then a contextual "value"
         // whose descriptor name wraps the base class's simple name, e.g.
         // kotlinx.serialization.Sealed<Shape>.
         SerialDescriptorBuilder.element(builder, "type", StringSerializerHolder.descriptor);
         SerialDescriptorBuilder.element(builder, "value",
               SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Sealed<" + sealedInfo.baseClass.getSimpleName() + ">",
                     SerialKinds.Contextual.INSTANCE, new TypeDescriptor[0], new ActionDispatcher3(sealedInfo, 1)));
         List annotations = sealedInfo.annotations;
         builder.annotations = annotations;
         return Unit.INSTANCE;
      }
      }
   }
}
