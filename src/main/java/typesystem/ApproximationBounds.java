/*
 * Pairs a lower and an upper value of one type in an immutable holder, whose equality, hash code
 * and text form are all derived from both fields.
 */
package typesystem;

import qf.j_2;

public final class ApproximationBounds<T> {

   public final T lower;
   public final T upper;


   public ApproximationBounds(T lower, T upper) {
      this.lower = lower;
      this.upper = upper;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApproximationBounds)) {
         return false;
      } else {
         ApproximationBounds bounds = (ApproximationBounds)other;
         // Both fields are compared through j_2.a, lower first, and the type argument plays no
         // part, so only the field values decide equality.
         if (!j_2.a(this.lower, bounds.lower)) {
            return false;
         } else if (!j_2.a(this.upper, bounds.upper)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int upperHash = 0;
      Object value = this.lower;
      int lowerHash;
      // A null field hashes as 0, so bounds with both fields null hash to 0.
      if (value == null) {
         lowerHash = 0;
      } else {
         lowerHash = value.hashCode();
      }

      value = this.upper;
      if (value != null) {
         upperHash = value.hashCode();
      }

      // For example, hashes 2 and 5 combine to 2 * 31 + 5 = 67.
      return lowerHash * 31 + upperHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ApproximationBounds(lower=");
      builder.append(this.lower);
      builder.append(", upper=");
      builder.append(this.upper);
      builder.append(')');
      return builder.toString();
   }
}
