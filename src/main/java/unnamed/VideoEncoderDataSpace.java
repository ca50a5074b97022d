/*
 * Immutable value holding the standard, transfer and range codes of a video data space. equals and
 * hashCode cover these three values, and toString lists them in the order standard, transfer,
 * range.
 */
package unnamed;

public final class VideoEncoderDataSpace extends DataSpace {
   public final int range;
   public final int standard;
   public final int transfer;

   public VideoEncoderDataSpace(int standard, int transfer, int range) {
      super();
      this.standard = standard;
      this.transfer = transfer;
      this.range = range;
   }

   @Override
   public final int getRange() {
      return this.range;
   }

   @Override
   public final int getStandard() {
      return this.standard;
   }

   @Override
   public final int getTransfer() {
      return this.transfer;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof DataSpace)) {
         return false;
      } else {
         DataSpace other = (DataSpace)o;
         // The comparison goes through the other object's getters, so any DataSpace implementation
         // with the same three values counts as equal.
         return this.standard == other.getStandard() && this.transfer == other.getTransfer() && this.range == other.getRange();
      }
   }

   @Override
   public final int hashCode() {
      // Folds standard, transfer and range in that order with multiplier 1000003, each step
      // XOR-ing in the next field, in wrapping int arithmetic.
      return ((this.standard ^ 1000003) * 1000003 ^ this.transfer) * 1000003 ^ this.range;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("VideoEncoderDataSpace{standard=");
      sb.append(this.standard);
      sb.append(", transfer=");
      sb.append(this.transfer);
      sb.append(", range=");
      sb.append(this.range);
      sb.append("}");
      return sb.toString();
   }
}
