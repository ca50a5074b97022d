/*
 * Models user-facing text that can be passed between Android components as a Parcelable without
 * first being resolved: nothing here touches a Context. Six final variants cover empty text,
 * literal text, a plain string resource, a resource with stored format arguments, a quantity
 * (plural) resource, and a resource whose arguments are supplied at display time. Each variant
 * writes its own fields to a Parcel and has a nested Creator that reads them back in the same
 * order. TextValueUtils turns any of them into displayable text.
 */
package com.zenrolio.foundation.android.userinteraction;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import unnamed.TextHelper;

public interface TextValue extends Parcelable {
    final class Empty implements TextValue {

        /**
         * Shared instance that EmptyCreator always returns, so unparcelling never allocates a new
         * Empty.
         */
        public static final TextValue.Empty INSTANCE = new TextValue.Empty();
        public static final Creator<TextValue.Empty> CREATOR = new TextValue.Empty.EmptyCreator();

        /**
         * Any two Empty objects are equal, whether or not either is the shared INSTANCE.
         */
        public final boolean equals(@Nullable Object other) {
            if (this != other) {
                if (!(other instanceof TextValue.Empty)) {
                    return false;
                }
            }

            return true;
        }

        public final int hashCode() {
            // Fixed value, consistent with equals treating every Empty as the same.
            return 1242785583;
        }

        public final String toString() {
            return "Empty";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            // Empty has no fields, but one int is still written. EmptyCreator must read exactly
            // that one int so that later reads from the same parcel stay aligned.
            out.writeInt(1);
        }

        public static final class EmptyCreator implements Creator<TextValue.Empty> {
            public TextValue.Empty createFromParcel(Parcel parcel) {
                // Consumes the int written by writeToParcel; its value is ignored.
                parcel.readInt();
                return TextValue.Empty.INSTANCE;
            }

            public TextValue.Empty[] newArray(int size) {
                return new TextValue.Empty[size];
            }
        }
    }

    /**
     * A format-string resource with its arguments already captured. Each argument must be
     * Serializable because it is written with writeSerializable, and args must be non-null because
     * writeToParcel reads its length.
     */
    final class Formatted<T extends Serializable> implements TextValue {

        public final int resId;
        public final T[] args;
        public static final Creator<TextValue.Formatted<?>> CREATOR = new TextValue.Formatted.FormattedCreator();

        public Formatted(int resId, T... args) {
            super();
            this.resId = resId;
            this.args = args;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.resId);
            // The count comes first so the creator can size the array before reading the values.
            // Example: resId R with args {"Ann", 3} writes R, then 2, then the two serialized
            // values.
            out.writeInt(this.args.length);
            for (Serializable arg : args) out.writeSerializable(arg);
        }

        public static final class FormattedCreator implements Creator<TextValue.Formatted<?>> {
            public TextValue.Formatted<?> createFromParcel(Parcel parcel) {
                int resId = parcel.readInt();
                int argsLength = parcel.readInt();
                Serializable[] args = new Serializable[argsLength];

                // Reads exactly argsLength values, in the order they were written.
                for (int i = 0; i != argsLength; ++i) {
                    args[i] = parcel.readSerializable();
                }

                return new TextValue.Formatted<>(resId, args);
            }

            public TextValue.Formatted<?>[] newArray(int size) {
                return new TextValue.Formatted[size];
            }
        }
    }

    /**
     * A quantity resource: quantity selects the grammatical form, and args, if any, fill its
     * placeholders. With no args, TextValueUtils returns the quantity text without formatting.
     */
    final class Plural<T extends Serializable> implements TextValue {

        public final int resId;
        public final int quantity;
        public final T[] args;
        public static final Creator<TextValue.Plural<?>> CREATOR = new TextValue.Plural.PluralCreator();

        public Plural(int resId, int quantity, T... args) {
            super();
            this.resId = resId;
            this.quantity = quantity;
            this.args = args;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Layout is resId, quantity, argument count, then each argument. PluralCreator reads them
         * back in that exact order, so a change here must be mirrored there.
         */
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.resId);
            out.writeInt(this.quantity);
            out.writeInt(this.args.length);
            for (Serializable arg : args) out.writeSerializable(arg);
        }

        public static final class PluralCreator implements Creator<TextValue.Plural<?>> {
            public TextValue.Plural<?> createFromParcel(Parcel parcel) {
                int resId = parcel.readInt();
                int quantity = parcel.readInt();
                int argsLength = parcel.readInt();
                Serializable[] args = new Serializable[argsLength];

                for (int i = 0; i != argsLength; ++i) {
                    args[i] = parcel.readSerializable();
                }

                return new TextValue.Plural<>(resId, quantity, args);
            }

            public TextValue.Plural<?>[] newArray(int size) {
                return new TextValue.Plural[size];
            }
        }
    }

    /**
     * Literal text that needs no resource lookup; the CharSequence is kept as given, including any
     * styling it carries.
     */
    final class Raw implements TextValue {

        public final CharSequence text;
        public static final Creator<TextValue.Raw> CREATOR = new TextValue.Raw.RawCreator();

        /**
         * text must be non-null, because equals and hashCode dereference it.
         */
        public Raw(@NonNull CharSequence text) {
            super();
            this.text = text;
        }

        /**
         * Equality and hashCode both delegate to the CharSequence's own equals and hashCode.
         */
        public final boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof TextValue.Raw) {
                    if (this.text.equals(((TextValue.Raw) other).text)) ;
                    else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public final int hashCode() {
            return this.text.hashCode();
        }

        public final String toString() {
            return "Raw(text=" + this.text + ")";
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            // TextUtils writes the CharSequence along with any spans it supports; RawCreator reads
            // it back with the matching CHAR_SEQUENCE_CREATOR.
            TextUtils.writeToParcel(this.text, out, flags);
        }

        public static final class RawCreator implements Creator<TextValue.Raw> {
            public TextValue.Raw createFromParcel(Parcel parcel) {
                return new TextValue.Raw(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
            }

            public TextValue.Raw[] newArray(int size) {
                return new TextValue.Raw[size];
            }
        }
    }

    /**
     * A plain string resource, identified and compared only by resId; hashCode returns resId
     * itself, which agrees with equals.
     */
    final class Res implements TextValue {

        public static final Creator<TextValue.Res> CREATOR = new TextValue.Res.ResCreator();
        public final int resId;

        public Res(int resId) {
            super();
            this.resId = resId;
        }

        public final boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof TextValue.Res) {
                    if (this.resId == ((TextValue.Res) other).resId) ;
                    else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public final int hashCode() {
            return this.resId;
        }

        public final String toString() {
            return TextHelper.joinWithNumber(this.resId, "Res(resId=", ")");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.resId);
        }

        public static final class ResCreator implements Creator<TextValue.Res> {
            public TextValue.Res createFromParcel(Parcel parcel) {
                return new TextValue.Res(parcel.readInt());
            }

            public TextValue.Res[] newArray(int size) {
                return new TextValue.Res[size];
            }
        }
    }

    /**
     * Same data and parcel layout as Res, a single resId, but a separate type so that
     * TextValueUtils.toTextWithArgs formats it with arguments given at display time. A Res and a
     * Template with the same resId are never equal, because each equals checks its own class.
     */
    final class Template implements TextValue {

        public final int resId;
        public static final Creator<TextValue.Template> CREATOR = new TextValue.Template.TemplateCreator();

        public Template(int resId) {
            super();
            this.resId = resId;
        }

        public final boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof TextValue.Template) {
                    if (this.resId == ((TextValue.Template) other).resId) ;
                    else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public final int hashCode() {
            return this.resId;
        }

        public final String toString() {
            return TextHelper.joinWithNumber(this.resId, "Template(resId=", ")");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.resId);
        }

        public static final class TemplateCreator implements Creator<TextValue.Template> {
            public TextValue.Template createFromParcel(Parcel parcel) {
                return new TextValue.Template(parcel.readInt());
            }

            public TextValue.Template[] newArray(int size) {
                return new TextValue.Template[size];
            }
        }
    }
}
