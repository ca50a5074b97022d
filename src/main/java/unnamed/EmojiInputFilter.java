/*
 * Input filter that runs text entering a TextView through EmojiCompat. When EmojiCompat has
 * loaded, each inserted span is processed as it arrives; while it is still loading, the text
 * passes unchanged and a callback is registered that, once loading finishes, reprocesses the
 * view's whole text and puts the selection back. The callback holds the view and the filter only
 * weakly and does nothing if either is gone or the filter is no longer installed on the view.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    public final TextView mTextView;
    public EmojiInitCallback mEmojiInitCallback = null;

    public static final class EmojiInitCallback extends EmojiCompat.InitCallback {
        public final WeakReference<InputFilter> mFilterRef;
        public final WeakReference<TextView> mViewRef;

        public EmojiInitCallback(TextView view, EmojiInputFilter filter) {
            this.mViewRef = new WeakReference<>(view);
            this.mFilterRef = new WeakReference<>(filter);
        }

        @Override
        public final void onInitialized() {
            InputFilter[] filters;
            TextView textView = this.mViewRef.get();
            InputFilter inputFilter = this.mFilterRef.get();
            // Matching by identity makes the callback do nothing once this filter instance has
            // been removed from the view's filters.
            if (inputFilter != null && textView != null && (filters = textView.getFilters()) != null) {
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] != inputFilter) {
                        continue;
                    }
                    if (textView.isAttachedToWindow()) {
                        CharSequence text = textView.getText();
                        EmojiCompat emojiCompat = EmojiCompat.get();
                        int length;
                        if (text == null) {
                            length = 0;
                        } else {
                            length = text.length();
                        }
                        CharSequence processed = emojiCompat.process(text, 0, length);
                        // The same instance coming back means EmojiCompat changed nothing, so
                        // setText and selection restoring are skipped.
                        if (text == processed) {
                            return;
                        }
                        // Selection is read before setText and put back afterwards; when only one
                        // end is valid, a collapsed cursor is placed at that end.
                        int selectionStart = Selection.getSelectionStart(processed);
                        int selectionEnd = Selection.getSelectionEnd(processed);
                        textView.setText(processed);
                        if (processed instanceof Spannable) {
                            Spannable spannable = (Spannable) processed;
                            if (selectionStart >= 0 && selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionStart, selectionEnd);
                            } else if (selectionStart >= 0) {
                                Selection.setSelection(spannable, selectionStart);
                            } else if (selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionEnd);
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    public EmojiInputFilter(TextView textView) {
        this.mTextView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        // In the layout editor EmojiCompat is not used, so the text passes unchanged.
        if (this.mTextView.isInEditMode()) {
            return charSequence;
        }
        int loadState = EmojiCompat.get().getLoadState();
        // State 1 processes right away; any state other than 0, 1 or 3 returns the text unchanged.
        if (loadState != 1) {
            // Still loading or default state: process once initialization finishes.
            if (loadState != 0 && loadState != 3) {
                return charSequence;
            }
        } else if ((dstart != 0 || dend != 0 || dest.length() != 0 || charSequence != this.mTextView.getText()) && charSequence != null) {
            if (start != 0 || end != charSequence.length()) {
                charSequence = charSequence.subSequence(start, end);
            }
            return EmojiCompat.get().process(charSequence, 0, charSequence.length());
        } else {
            return charSequence;
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        // One callback is created lazily and reused on later calls.
        if (this.mEmojiInitCallback == null) {
            this.mEmojiInitCallback = new EmojiInitCallback(this.mTextView, this);
        }
        emojiCompat.registerInitCallback(this.mEmojiInitCallback);
        return charSequence;
    }
}
