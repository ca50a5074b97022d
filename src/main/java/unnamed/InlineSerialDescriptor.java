/*
 * Serial descriptor for an inline class, built on the generated descriptor, whose isInline always
 * reports true. Equality checks the serial name, type-parameter descriptors, element count, and
 * each element's serial name and kind. As a result, two descriptors built separately for the same
 * shape compare equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class InlineSerialDescriptor extends GeneratedSerialDescriptor {

   public final boolean isInlineClass;


   public InlineSerialDescriptor(String serialName, GeneratedSerializer<?> serializer) {
      super(Objects.requireNonNull(serialName), Objects.requireNonNull(serializer), 1);
      this.isInlineClass = true;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      // Only another InlineSerialDescriptor can be equal, so a plain generated descriptor with the
      // same name is not.
      if(other instanceof InlineSerialDescriptor) {
         SerialDescriptor descriptor = (SerialDescriptor)other;
         if(Equality.areEqual(this.serialName, descriptor.getSerialName())) {
            InlineSerialDescriptor inline = (InlineSerialDescriptor)other;
            // The other side must also report itself as inline, and its type-parameter descriptor
            // arrays must match element by element.
            if(inline.isInlineClass && Arrays.equals((SerialDescriptor[])this.typeParameterDescriptors.getValue(), (SerialDescriptor[])inline.typeParameterDescriptors.getValue())) {
               int otherCount = descriptor.getElementsCount();
               int count = this.elementsCount;
               if(count == otherCount) {
                  // Elements are compared by position, so the same elements in a different order
                  // make the descriptors unequal.
                  for(int i = 0; i < count; i++) {
                     if(!Equality.areEqual(getElementDescriptor(i).getSerialName(), descriptor.getElementDescriptor(i).getSerialName()) || !Equality.areEqual(getElementDescriptor(i).getKind(), descriptor.getElementDescriptor(i).getKind())) {
                        return false;
                     }
                  }
                  return true;
               }
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return super.hashCode() * 31;
   }

   @Override
   public final boolean isInline() {
      return this.isInlineClass;
   }
}
