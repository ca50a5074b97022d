/*
 * Value object for an image's tag bundle, timestamp, rotation and sensor-to-buffer matrix. Each
 * field is exposed through a MatrixTransform getter whose name does not match it: getTimer returns
 * the tag bundle, getDuration the timestamp, getCount the rotation and buildMatrix the matrix.
 * equals, hashCode and toString all cover these four fields.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo extends MatrixTransform {
   public final int rotationDegrees;
   public final Matrix sensorToBufferTransformMatrix;
   public final long timestamp;
   public final TagBundle tagBundle;

   public ImmutableImageInfo(TagBundle tagBundle, long timestamp, int rotationDegrees, Matrix sensorToBufferTransformMatrix) {
      super();
      // A null tag bundle or matrix is rejected at construction, so equals and hashCode can
      // dereference both without checking for null.
      if (tagBundle == null) {
         NullChecks.throwNullPointer("Null tagBundle");
         throw null;
      } else {
         this.tagBundle = tagBundle;
         this.timestamp = timestamp;
         this.rotationDegrees = rotationDegrees;
         if (sensorToBufferTransformMatrix == null) {
            NullChecks.throwNullPointer("Null sensorToBufferTransformMatrix");
            throw null;
         } else {
            this.sensorToBufferTransformMatrix = sensorToBufferTransformMatrix;
         }
      }
   }

   @Override
   public final TagBundle getTimer() {
      return this.tagBundle;
   }

   @Override
   public final long getDuration() {
      return this.timestamp;
   }

   @Override
   public final int getCount() {
      return this.rotationDegrees;
   }

   @Override
   public final Matrix buildMatrix() {
      return this.sensorToBufferTransformMatrix;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MatrixTransform)) {
         return false;
      } else {
         // Fields are compared in the order tag bundle, timestamp, rotation, matrix, stopping at
         // the first difference; the other matrix is read through buildMatrix.
         MatrixTransform other = (MatrixTransform)o;
         o = other;
         if (!this.tagBundle.equals(((ImmutableImageInfo)other).tagBundle)) {
            return false;
         } else if (this.timestamp != ((ImmutableImageInfo)o).timestamp) {
            return false;
         } else if (this.rotationDegrees != ((ImmutableImageInfo)o).rotationDegrees) {
            return false;
         } else {
            return this.sensorToBufferTransformMatrix.equals(other.buildMatrix());
         }
      }
   }

   @Override
   public final int hashCode() {
      int tagHash = this.tagBundle.hashCode();
      long ts = this.timestamp;
      // Folds the four fields with multiplier 1000003, XOR-ing in each next field. The long
      // timestamp is reduced to an int by XOR-ing its high and low halves, as Long.hashCode does.
      return (((tagHash ^ 1000003) * 1000003 ^ (int)(ts ^ ts >>> 32)) * 1000003 ^ this.rotationDegrees) * 1000003 ^ this.sensorToBufferTransformMatrix.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ImmutableImageInfo{tagBundle=");
      sb.append(this.tagBundle);
      sb.append(", timestamp=");
      sb.append(this.timestamp);
      sb.append(", rotationDegrees=");
      sb.append(this.rotationDegrees);
      sb.append(", sensorToBufferTransformMatrix=");
      sb.append(this.sensorToBufferTransformMatrix);
      sb.append("}");
      return sb.toString();
   }
}
