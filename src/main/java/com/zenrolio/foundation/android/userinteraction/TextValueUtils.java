/*
 * Resolves TextValue variants into displayable text against a Context. toText is the single
 * dispatch point. toTextWithArgs formats Template with caller-supplied arguments and falls back to
 * toText for every other variant. applyTo runs toText with the target view's own context.
 */
package com.zenrolio.foundation.android.userinteraction;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Arrays;

import unnamed.ErrorHandler;

public final class TextValueUtils {
    @NonNull
    public static final CharSequence toText(@NonNull TextValue receiver, @NonNull Context context) {
        if (receiver instanceof TextValue.Empty) {
            return "";
        } else if (receiver instanceof TextValue.Res) {
            // getText rather than getString keeps any styling defined in the resource; Template
            // resolves the same way in this method.
            CharSequence text = context.getText(((TextValue.Res) receiver).resId);
            return text;
        } else if (receiver instanceof TextValue.Raw) {
            return ((TextValue.Raw) receiver).text;
        } else if (receiver instanceof TextValue.Formatted) {
            TextValue.Formatted formatted = (TextValue.Formatted) receiver;
            // The stored args are copied into a new array and passed as the format arguments; the
            // result is a plain String.
            String string = context.getString(formatted.resId, Arrays.copyOf(formatted.args, formatted.args.length));
            return string;
        } else if (receiver instanceof TextValue.Template) {
            CharSequence text = context.getText(((TextValue.Template) receiver).resId);
            return text;
        } else if (receiver instanceof TextValue.Plural) {
            TextValue.Plural plural = (TextValue.Plural) receiver;
            // Example: Plural(r, 3, 3) picks the form of r for quantity 3 and puts 3 into its
            // placeholder, while Plural(r, 3) with no args returns that form's text unformatted.
            if (plural.args.length == 0) {
                CharSequence quantityText = context.getResources().getQuantityText(plural.resId, plural.quantity);
                return quantityText;
            } else {
                String quantityString = context.getResources().getQuantityString(plural.resId, plural.quantity, Arrays.copyOf(plural.args, plural.args.length));
                return quantityString;
            }
        } else {
            // Reached only by a TextValue implementation other than the six checked above.
            ErrorHandler.fail();
            return null;
        }
    }

    @NonNull
    public static final CharSequence toTextWithArgs(@NonNull TextValue receiver, @NonNull ContextThemeWrapper context, @NonNull Object... args) {
        if (receiver instanceof TextValue.Template) {
            // Only Template uses the caller's args, which fill the placeholders of its resource
            // string.
            String string = context.getString(((TextValue.Template) receiver).resId, Arrays.copyOf(args, args.length));
            return string;
        } else {
            return toText(receiver, context);
        }
    }

    public static final void applyTo(@NonNull TextView receiver, @NonNull TextValue textValue) {
        Context context = receiver.getContext();
        receiver.setText(toText(textValue, context));
    }

}
