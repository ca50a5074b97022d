/*
 * Describes a reference to a callable by arity, an optional bound receiver, owner class, name,
 * signature and packed flags. The lowest flag bit becomes isTopLevel and the remaining bits are
 * stored shifted right, so equality and hashing look at both parts. Two references are equal only
 * when all seven fields match, with receiver and owner compared null-safely. toString defers to
 * the reflection factory's lambda rendering.
 */
package unnamed;

import java.io.Serializable;

public class CallableReference implements ArityFunction, Serializable {
   public final int arity;
   public final int flags;
   public final Object receiver;
   public final Class ownerClass;
   public final String name;
   public final String signature;
   public final boolean isTopLevel;

   public CallableReference(int arity, Class ownerClass, String name, String signature, int flags) {
      // Passes the shared NO_RECEIVER marker, so two unbound references hold the same receiver
      // value in equals and hashCode.
      this(arity, CallableReferenceBase.NO_RECEIVER, ownerClass, name, signature, flags);
   }

   public CallableReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags) {
      this.receiver = receiver;
      this.ownerClass = ownerClass;
      this.name = name;
      this.signature = signature;
      boolean topLevel;
      // Example: flags 5 (binary 101) gives isTopLevel true and a stored flags value of 2.
      if((flags & 1) == 1) {
         topLevel = true;
      } else {
         topLevel = false;
      }

      this.isTopLevel = topLevel;
      this.arity = arity;
      this.flags = flags >> 1;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CallableReference)) {
         return false;
      } else {
         CallableReference reference = (CallableReference)other;
         if(this.isTopLevel == reference.isTopLevel && this.arity == reference.arity && this.flags == reference.flags && Intrinsics.areEqual(this.receiver, reference.receiver) && Intrinsics.areEqual(this.ownerClass, reference.ownerClass) && this.name.equals(reference.name) && this.signature.equals(reference.signature)) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final int hashCode() {
      Object receiver = this.receiver;
      int receiverHash;
      if(receiver != null) {
         receiverHash = receiver.hashCode();
      } else {
         receiverHash = 0;
      }

      // The receiver hash is multiplied by 31 before the owner hash is added. Name and signature
      // are then folded in through combineHash with 31, followed by 1231 or 1237 for the boolean
      // (the Boolean.hashCode constants), then arity, then flags.
      receiverHash *= 31;
      Class ownerClass = this.ownerClass;
      int ownerHash = 0;
      if(ownerClass != null) {
         ownerHash = ownerClass.hashCode();
      }

      String name = this.name;
      String signature = this.signature;
      int topLevelHash = this.isTopLevel ? 1231 : 1237;
      int combined = MiscUtils2.combineHash(MiscUtils2.combineHash((receiverHash + ownerHash) * 31, 31, name), 31, signature);
      return ((combined + topLevelHash) * 31 + this.arity) * 31 + this.flags;
   }

   @Override
   public final String toString() {
      // getClass() serves only to fail with NullPointerException if the factory were null; the
      // rendering call itself is static.
      TypeFactory.reflectionFactory.getClass();
      return ReflectionFactory.renderLambdaToString(this);
   }
}
