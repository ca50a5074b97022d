/*
 * Survey questions that can be sent through an Android Parcel; each holds the question text and an
 * ordered list of Response choices. MultiResponse and SingleResponse share the same fields and the
 * same parcel layout: the question as a Parcelable, then the response count, then each Response
 * written inline. SingleResponse also rejects lists in which two responses share a key. That check
 * runs again when an instance is rebuilt from a parcel, since its creator calls the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.android.userinteraction.TextValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;


public interface Question extends Parcelable {
    TextValue getQuestion();

    List<Response> getResponses();

    public static final class MultiResponse implements Question {
        public static final Creator<MultiResponse> CREATOR = new MultiResponseCreator();
        public final TextValue question;
        public final List<Response> responses;

        public static final class MultiResponseCreator implements Creator<MultiResponse> {
            @Override
            public final MultiResponse createFromParcel(Parcel parcel) {
                parcel.getClass();
                // Reads in the exact order writeToParcel wrote: the question, the count, then that
                // many responses. Responses are read with Response.CREATOR directly rather than
                // readParcelable, matching the inline writeToParcel calls, which store no class
                // name.
                TextValue textValue = (TextValue) parcel.readParcelable(MultiResponse.class.getClassLoader());
                int readInt = parcel.readInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException;
                // a zero count yields an empty list.
                ArrayList arrayList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i++;
                    arrayList.add(Response.CREATOR.createFromParcel(parcel));
                }
                return new MultiResponse(textValue, arrayList);
            }

            @Override
            public final MultiResponse[] newArray(int n) {
                return new MultiResponse[n];
            }
        }

        /**
         * Both arguments are null-checked through getClass(), which throws NullPointerException;
         * unlike SingleResponse, duplicate response keys are accepted here.
         */
        public MultiResponse(TextValue textValue, List<Response> list) {
            textValue.getClass();
            list.getClass();
            this.question = textValue;
            this.responses = list;
        }

        @Override
        public final TextValue getQuestion() {
            return this.question;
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
            if (!(other instanceof MultiResponse)) {
                return false;
            }
            MultiResponse multiResponse = (MultiResponse) other;
            // List equality is ordered, so the same responses in a different order make two
            // questions unequal.
            return this.question.equals(multiResponse.question) && this.responses.equals(multiResponse.responses);
        }

        @Override
        public final int hashCode() {
            // Combines as 31 * question hash + responses hash, using the same two fields that
            // equals compares.
            return this.responses.hashCode() + (this.question.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "MultiResponse(question=" + this.question + ", responses=" + this.responses + ")";
        }

        @Override
        public final List<Response> getResponses() {
            return this.responses;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int n) {
            parcel.getClass();
            // The write order must stay in step with MultiResponseCreator.createFromParcel;
            // reordering either side misreads every later value.
            parcel.writeParcelable(this.question, n);
            List<Response> list = this.responses;
            parcel.writeInt(list.size());
            Iterator<Response> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, n);
            }
        }
    }

    public static final class SingleResponse implements Question {
        public static final Creator<SingleResponse> CREATOR = new SingleResponseCreator();
        public final TextValue question;
        public final List<Response> responses;

        public static final class SingleResponseCreator implements Creator<SingleResponse> {
            @Override
            public final SingleResponse createFromParcel(Parcel parcel) {
                parcel.getClass();
                // Mirrors MultiResponseCreator's layout, but the list then passes through the
                // constructor, so a parcel holding duplicate keys throws IllegalArgumentException
                // on read.
                TextValue textValue = (TextValue) parcel.readParcelable(SingleResponse.class.getClassLoader());
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i++;
                    arrayList.add(Response.CREATOR.createFromParcel(parcel));
                }
                return new SingleResponse(textValue, arrayList);
            }

            @Override
            public final SingleResponse[] newArray(int n) {
                return new SingleResponse[n];
            }
        }

        public SingleResponse(TextValue textValue, List<Response> list) {
            textValue.getClass();
            list.getClass();
            this.question = textValue;
            this.responses = list;
            // Keeps the first response for each key and compares the kept count with the original.
            // For keys "a", "b", "a", two are kept against three given, so the constructor throws.
            // An empty list passes.
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            for (Object object : list) {
                if (hashSet.add(((Response) object).key)) {
                    arrayList.add(object);
                }
            }
            if (arrayList.size() != this.responses.size()) {
                throw new IllegalArgumentException("Responses must have unique keys");
            }
        }

        @Override
        public final TextValue getQuestion() {
            return this.question;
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
            if (!(other instanceof SingleResponse)) {
                return false;
            }
            SingleResponse singleResponse = (SingleResponse) other;
            return this.question.equals(singleResponse.question) && this.responses.equals(singleResponse.responses);
        }

        @Override
        public final int hashCode() {
            return this.responses.hashCode() + (this.question.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "SingleResponse(question=" + this.question + ", responses=" + this.responses + ")";
        }

        @Override
        public final List<Response> getResponses() {
            return this.responses;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int n) {
            parcel.getClass();
            // Same layout as MultiResponse.writeToParcel; SingleResponseCreator depends on this
            // order.
            parcel.writeParcelable(this.question, n);
            List<Response> list = this.responses;
            parcel.writeInt(list.size());
            Iterator<Response> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, n);
            }
        }
    }
}
