/*
 * Provides a single shared one-argument predicate that answers whether the given type's
 * constructor is an ih.b_2 instance.
 */
package typesystem;

import pf.l_2;

import qf.j_2;
import qf.k_2;

import vh.a0_2;
import vh.f1_2;

public final class CapturedTypeCheck extends k_2 implements l_2 {

   public static final CapturedTypeCheck INSTANCE = new CapturedTypeCheck();


   public CapturedTypeCheck() {
      super(1);
   }

   // Tells whether the type's constructor is a captured type
   @Override
   public final Object invoke(Object argument) {
      // The argument must be an f1_2, or the cast throws ClassCastException.
      a0_2 type = (f1_2)argument;
      j_2.e(type, "it");
      return type.T0() instanceof ih.b_2;
   }
}
