/*
 * Groups a type parameter with its in and out projection types as an immutable triple. All three
 * arguments are passed to j_2.f before any field is set.
 */
package typesystem;

import fg.v0_2;

import qf.j_2;

import vh.a0_2;

public final class TypeParameterProjections {

   public final a0_2 inProjection;
   public final a0_2 outProjection;
   public final v0_2 typeParameter;


   public TypeParameterProjections(v0_2 typeParameter, a0_2 inProjection, a0_2 outProjection) {
      j_2.f(typeParameter, "typeParameter");
      j_2.f(inProjection, "inProjection");
      j_2.f(outProjection, "outProjection");
      this.typeParameter = typeParameter;
      this.inProjection = inProjection;
      this.outProjection = outProjection;
   }
}
