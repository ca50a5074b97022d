/*
 * Value type holding four strings: GL and EGL versions, and GL and EGL extension lists. It exposes
 * them through the base type's getters. Equality, hash and text are built from all four. The
 * nested Builder only declares the same four strings as public fields.
 */
package unnamed;

public final class GraphicDeviceInfo extends GraphicDeviceInfoBase {
   public final String glVersion;
   public final String eglVersion;
   public final String glExtensions;
   public final String eglExtensions;

   public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
      this.glVersion = glVersion;
      this.eglVersion = eglVersion;
      this.glExtensions = glExtensions;
      this.eglExtensions = eglExtensions;
   }

   @Override
   public final String getEglExtensions() {
      return this.eglExtensions;
   }

   @Override
   public final String getEglVersion() {
      return this.eglVersion;
   }

   @Override
   public final String getGlExtensions() {
      return this.glExtensions;
   }

   @Override
   public final String getGlVersion() {
      return this.glVersion;
   }

   @Override
   public final boolean equals(Object o) {
      boolean equal = true;
      if (o != this) {
         // Any GraphicDeviceInfoBase counts as equal when its four getters return equal strings.
         // All four fields here must be non-null, since each is dereferenced here and in hashCode.
         if (o instanceof GraphicDeviceInfoBase) {
            GraphicDeviceInfoBase other = (GraphicDeviceInfoBase)o;
            if (this.glVersion.equals(other.getGlVersion()) && this.eglVersion.equals(other.getEglVersion()) && this.glExtensions.equals(other.getGlExtensions()) && this.eglExtensions.equals(other.getEglExtensions())) {
               return equal;
            }
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Folds the four hashes in declaration order, each step multiplying by 1000003 with int
      // wraparound before the next XOR. Swapping two different field values therefore generally
      // changes the result.
      return (((this.glVersion.hashCode() ^ 1000003) * 1000003 ^ this.eglVersion.hashCode()) * 1000003 ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GraphicDeviceInfo{glVersion=");
      builder.append(this.glVersion);
      builder.append(", eglVersion=");
      builder.append(this.eglVersion);
      builder.append(", glExtensions=");
      builder.append(this.glExtensions);
      builder.append(", eglExtensions=");
      builder.append(this.eglExtensions);
      builder.append("}");
      return builder.toString();
   }

   /**
    * Only declares the four strings as settable public fields.
    */
   public static final class Builder extends GraphicDeviceInfoBase.Builder {
      public String glVersion;
      public String eglVersion;
      public String glExtensions;
      public String eglExtensions;
   }
}
