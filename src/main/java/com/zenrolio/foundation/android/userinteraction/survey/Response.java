/*
 * One answer choice of a survey question: a string key, which SingleResponse requires to be unique
 * within a question, and its display text. It is Parcelable, writing the key as a string and then
 * the text as a Parcelable, and its creator reads them back in that order.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.android.userinteraction.TextValue;

public final class Response implements Parcelable {
    public static final Creator<Response> CREATOR = new ResponseCreator();
    public final String key;
    public final TextValue text;

    public static final class ResponseCreator implements Creator<Response> {
        @Override
        public final Response createFromParcel(Parcel parcel) {
            parcel.getClass();
            // readString can return null; in that case the constructor's getClass() check throws
            // NullPointerException rather than building a Response without a key.
            return new Response(parcel.readString(), (TextValue) parcel.readParcelable(Response.class.getClassLoader()));
        }

        @Override
        public final Response[] newArray(int n) {
            return new Response[n];
        }
    }

    public Response(String str, TextValue textValue) {
        str.getClass();
        textValue.getClass();
        this.key = str;
        this.text = textValue;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Response)) {
            return false;
        }
        Response response = (Response) other;
        return this.key.equals(response.key) && this.text.equals(response.text);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * key hash + text hash, using the same fields equals compares.
        return this.text.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Response(key=" + this.key + ", text=" + this.text + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeString(this.key);
        parcel.writeParcelable(this.text, flags);
    }
}
