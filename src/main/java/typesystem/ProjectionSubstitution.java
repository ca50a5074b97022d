/*
 * Maps a type constructor key to a projection. An ih.b_2 key yields its stored projection, or an
 * OUT_VARIANCE projection of the same type when b().a() holds. Any other key yields null.
 */
package typesystem;

import qf.j_2;

import vh.g1_2;
import vh.s0_2;
import vh.u0_2;
import vh.v0_2;
import vh.x0_2;

public final class ProjectionSubstitution extends u0_2 {

   @Override
   public final v0_2 g(s0_2 key) {
      j_2.f(key, "key");
      ih.b_2 capturedType;

      if (key instanceof ih.b_2) {
         capturedType = (ih.b_2)key;
      } else {
         capturedType = null;
      }

      if (capturedType == null) {
         return null;
      } else {
         v0_2 projection;
         if (capturedType.b().a()) {
            projection = new x0_2(g1_2.OUT_VARIANCE, capturedType.b().getType());
         } else {
            projection = capturedType.b();
         }

         return projection;
      }
   }
}
