/*
 * Wraps the emoji-compat helper of a TextView. loadAttributes reads the AppCompatTextView
 * emojiCompatEnabled attribute and passes it to the helper's impl, while processFilters,
 * setEnabled and updateEmojiEnabled forward straight to that impl.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

public final class EmojiTextViewHelper {

   public final EmojiCompatHelper emojiTextViewHelper;
   public final TextView textView;

   public EmojiTextViewHelper(TextView textView) {
      this.textView = textView;
      this.emojiTextViewHelper = new EmojiCompatHelper(textView, false);
   }


   public final InputFilter[] processFilters(InputFilter[] filters) {
      return this.emojiTextViewHelper.impl.getFilters(filters);
   }

   public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
      TextView view = this.textView;
      Context context = view.getContext();
      int[] styleable = R.styleable.AppCompatTextView;
      // The TypedArray must be recycled after reading; the finally block does this even if a read
      // throws.
      TypedArray array = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
      int enabledIndex = R.styleable.AppCompatTextView_emojiCompatEnabled;

      boolean enabled;
      try {
         // An absent attribute counts as enabled, so emoji support stays on unless the layout
         // explicitly sets it to false.
         boolean hasValue = array.hasValue(enabledIndex);

         if(hasValue) {
            enabled = array.getBoolean(enabledIndex, true);
         } else {
            enabled = true;
         }

      } finally {
         array.recycle();
      }

      // Applied after recycling, because only the boolean read from the array is still needed.
      this.updateEmojiEnabled(enabled);
   }

   public final void setEnabled(boolean enabled) {
      this.emojiTextViewHelper.impl.setEnabled(enabled);
   }

   public final void updateEmojiEnabled(boolean enabled) {
      this.emojiTextViewHelper.impl.updateEnabled(enabled);
   }
}
