/*
 * View tag property for a CharSequence, read and written as the pane title through API 28
 * accessors. The base constructor receives the tag key together with 8 and 28.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceViewTag extends ViewCompatHelper.TagProperty {
   public CharSequenceViewTag(int tagKey) {
      super(tagKey, CharSequence.class, 8, 28);
   }

   @Override
   public final Object readValue(View view) {
      return ViewCompatHelper.Api28Access.getPaneTitle(view);
   }

   @Override
   public final void writeValue(View view, Object value) {
      ViewCompatHelper.Api28Access.setPaneTitle(view, (CharSequence)value);
   }

   @Override
   public final boolean hasChanged(Object oldValue, Object newValue) {
      // Reports a change only when TextUtils.equals finds the texts different. That check treats
      // two nulls as equal, so null to null is no change.
      return TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue) ^ true;
   }
}
