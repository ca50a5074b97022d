/*
 * Base for notification styles that write their summary text, big title and compat template name
 * into a notification's extras bundle, and read the first two back. setBuilder links a style and a
 * builder in both directions, and the remaining hooks are empty for subclasses to fill.
 */
package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {
   public NotificationBuilder builder;
   public CharSequence bigTitle;
   public CharSequence summaryText;
   /**
    * Kept apart from summaryText, so a summary that was restored as null is still written back.
    */
   public boolean hasSummaryText = false;

   public void addExtras(Bundle extras) {
      if(this.hasSummaryText) {
         extras.putCharSequence("android.summaryText", this.summaryText);
      }

      if(this.bigTitle != null) {
         extras.putCharSequence("android.title.big", this.bigTitle);
      }

      String templateName = this.getTemplateName();
      if(templateName != null) {
         extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
      }

   }

   public void apply(NotificationBuilderTarget target) {
   }

   public void clearExtras(Bundle extras) {
      extras.remove("android.summaryText");
      extras.remove("android.title.big");
      extras.remove("androidx.core.app.extra.COMPAT_TEMPLATE");
   }

   public String getTemplateName() {
      return null;
   }

   public void onPrepare() {
   }

   public void onPostBuild() {
   }

   public void onPreBuild() {
   }

   public void restoreFromExtras(Bundle extras) {
      if(extras.containsKey("android.summaryText")) {
         this.summaryText = extras.getCharSequence("android.summaryText");
         this.hasSummaryText = true;
      }

      // The big title is overwritten on every restore and becomes null when the key is absent,
      // while the summary keeps its old value in that case.
      this.bigTitle = extras.getCharSequence("android.title.big");
   }

   public final void setBuilder(NotificationBuilder builder) {
      // Setting the same builder again does nothing, and setting null clears the link without
      // telling the old builder.
      if(this.builder != builder) {
         this.builder = builder;
         if(this.builder != null) {
            this.builder.setStyle(this);
         }
      }

   }
}
