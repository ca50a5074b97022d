/*
 * Immutable value holding whether the keyboard is visible and the content height now and before
 * resize. It has field-by-field equality, a hash built from the same three fields and a readable
 * string form.
 */
package unnamed;

public final class KeyboardVisibilityState {
   public final int contentHeight;
   public final int contentHeightBeforeResize;
   public final boolean visible;

   public KeyboardVisibilityState(boolean visible, int contentHeight, int contentHeightBeforeResize) {
      this.visible = visible;
      this.contentHeight = contentHeight;
      this.contentHeightBeforeResize = contentHeightBeforeResize;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof KeyboardVisibilityState)) {
         return false;
      } else {
         KeyboardVisibilityState state = (KeyboardVisibilityState)other;
         // The same three fields feed both equals and hashCode, so equal states always hash alike.
         if(this.visible != state.visible) {
            return false;
         } else if(this.contentHeight != state.contentHeight) {
            return false;
         } else {
            if(this.contentHeightBeforeResize != state.contentHeightBeforeResize) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int visibleHash;
      // 1231 and 1237 are the constants Boolean.hashCode uses.
      if(this.visible) {
         visibleHash = 1231;
      } else {
         visibleHash = 1237;
      }

      // Example: visible true with heights 100 and 200 gives (1231*31+100)*31+200 = 1186291.
      return (visibleHash * 31 + this.contentHeight) * 31 + this.contentHeightBeforeResize;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label is KeyboardVisibilityChanged, not the class name. For example:
      // KeyboardVisibilityChanged(visible=true, contentHeight=100, contentHeightBeforeResize=200).
      builder.append("KeyboardVisibilityChanged(visible=");
      builder.append(this.visible);
      builder.append(", contentHeight=");
      builder.append(this.contentHeight);
      builder.append(", contentHeightBeforeResize=");
      builder.append(this.contentHeightBeforeResize);
      builder.append(')');
      return builder.toString();
   }
}
