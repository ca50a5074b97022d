/*
 * Holds the settings of a feedback flow and carries them across a Parcel: a map of stages keyed by
 * an int, with -1 as the first stage, plus contact email, theme, email parameters, rating title,
 * an optional purchase config and a custom-input flag. Builder collects custom and issue input
 * stages. Its build method then adds either a rating flow, when a rating title was set, or a
 * general question flow, and hands its own stage map to the new instance. writeToParcel and
 * ParcelCreator must keep exactly the same field order, because the Parcel stores no field names.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Feedback implements Parcelable {
    /**
     * Used by the platform to rebuild instances that writeToParcel wrote.
     */
    public static final Parcelable.Creator CREATOR;
    private final String appEmail;
    private final List<String> emailParams;
    private final boolean hasCustomInput;
    private final PurchaseConfig purchaseInput;
    private final int ratingTitle;
    private final Map<Integer, TitledStage> stages;
    private final int theme;

    static {
        new Feedback.Companion((DefaultConstructorMarker)null);
        CREATOR = (Parcelable.Creator)(new Feedback.ParcelCreator());
    }

    public Feedback(Map<Integer, ? extends TitledStage> stages, String appEmail, int theme, List<String> emailParams, int ratingTitle, PurchaseConfig purchaseInput, boolean hasCustomInput) {
        this.stages = (Map<Integer, TitledStage>)stages;
        this.appEmail = appEmail;
        this.theme = theme;
        this.emailParams = emailParams;
        this.ratingTitle = ratingTitle;
        this.purchaseInput = purchaseInput;
        this.hasCustomInput = hasCustomInput;
    }

    // Fills in the default arguments marked in defaultsMask
    public Feedback(Map stages, String appEmail, int theme, List emailParams, int ratingTitle, PurchaseConfig purchaseInput, boolean hasCustomInput, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 8 replaces emailParams with an empty list, 16 sets ratingTitle to -1, 32 drops
        // purchaseInput and 64 turns hasCustomInput off. Lower bits are not checked, so stages,
        // appEmail and theme are always taken as given. A mask of 24 resets the email params and
        // rating title but keeps the purchase config and custom-input flag.
        this(stages, appEmail, theme, (defaultsMask & 8) != 0 ? CollectionsKt.emptyList() : emailParams,
                (defaultsMask & 16) != 0 ? -1 : ratingTitle, (defaultsMask & 32) != 0 ? null : purchaseInput,
                (defaultsMask & 64) != 0 ? false : hasCustomInput);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAppEmail() {
        return this.appEmail;
    }

    public final List<String> getEmailParams() {
        return this.emailParams;
    }

    public final PurchaseConfig getPurchaseInput() {
        return this.purchaseInput;
    }

    public final int getRatingTitle() {
        return this.ratingTitle;
    }

    public final Map<Integer, TitledStage> getStages() {
        return this.stages;
    }

    public final int getTheme() {
        return this.theme;
    }

    public final boolean hasCustomInput() {
        return this.hasCustomInput;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stages are written first, as a count followed by key and stage pairs. Each stage goes
        // through writeParcelable, which records its class, so every stage must be Parcelable.
        Map stages = this.stages;
        parcel.writeInt(stages.size());
        Iterator entries = stages.entrySet().iterator();

        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            parcel.writeInt(((Number)entry.getKey()).intValue());
            parcel.writeParcelable((Parcelable)entry.getValue(), flags);
        }

        parcel.writeString(this.appEmail);
        parcel.writeInt(this.theme);
        parcel.writeStringList(this.emailParams);
        parcel.writeInt(this.ratingTitle);
        // The purchase config is written inline after a presence flag of 1 or 0, not through
        // writeParcelable. The reader must therefore check the flag and call
        // PurchaseConfig.CREATOR itself.
        Parcelable purchaseInput = (Parcelable)this.purchaseInput;
        if (purchaseInput != null) {
            parcel.writeInt(1);
            purchaseInput.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt((int)(this.hasCustomInput ? 1 : 0));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Feedback createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            // The LinkedHashMap keeps stages in the order they were written. The loop reads
            // exactly the count written first, and a count of 0 gives an empty map.
            LinkedHashMap stages = new LinkedHashMap(size);

            while(size != 0) {
                // The class loader lets the stage class recorded by writeParcelable be found.
                stages.put(parcel.readInt(), (TitledStage)parcel.readParcelable(Feedback.class.getClassLoader()));
                --size;
            }

            String appEmail = parcel.readString();
            int theme = parcel.readInt();
            List emailParams = parcel.createStringArrayList();
            int ratingTitle = parcel.readInt();
            PurchaseConfig purchaseInput = null;
            // Mirrors the presence flag; 0 leaves the config null.
            if (parcel.readInt() != 0) {
                purchaseInput = (PurchaseConfig)PurchaseConfig.CREATOR.createFromParcel(parcel);
            }

            boolean hasCustomInput = parcel.readInt() != 0;
            return new Feedback((Map)stages, appEmail, theme, emailParams, ratingTitle, purchaseInput, hasCustomInput);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    }

    public static final class Builder {
        private String email;
        private List<String> emailParams;
        private boolean hasCustomInput;
        private Map<Integer, TitledStage> stages;
        /**
         * Issue stage keys in the order addIssueOption was called; only the question flow lists
         * them.
         */
        private List<Integer> stageKeys;
        private PurchaseConfig purchaseInput;
        private int ratingTitle;
        private int theme;

        public Builder() {
            this.email = "";
            this.theme = R.style.WhiteFeedback;
            this.stages = (Map)(new LinkedHashMap());
            this.stageKeys = (List)(new ArrayList());
            this.emailParams = CollectionsKt.emptyList();
            // -1 stands for no rating title, and build then uses the question flow.
            this.ratingTitle = -1;
        }

        private final Map<Integer, TitledStage> buildQuestionStages(List<Integer> issuesKeys) {
            // The root stage at key -1 offers four answers, and each answer's string id keys its
            // follow-up stage. The issue answer leads to a question listing the added issue
            // options; the other three lead to free-text input stages.
            QuestionStage ratingStage = new QuestionStage(R.string.feedback_how_can_we_help_you, CollectionsKt.listOf(new Integer[]{R.string.feedback_i_experienced_an_issue, R.string.feedback_i_have_an_idea_to_share, R.string.feedback_i_love_your_app, R.string.feedback_other}));
            return MapsKt.mapOf(TuplesKt.to(-1, ratingStage), TuplesKt.to(R.string.feedback_i_experienced_an_issue, new QuestionStage(R.string.feedback_what_is_the_issue, issuesKeys)), TuplesKt.to(R.string.feedback_i_have_an_idea_to_share, new InputStage(R.string.feedback_tell_us_your_amazing_idea)), TuplesKt.to(R.string.feedback_i_love_your_app, new InputStage(R.string.feedback_we_love_you_too)), TuplesKt.to(R.string.feedback_other, new InputStage(R.string.feedback_tell_us_more)));
        }

        private final Map<Integer, TitledStage> buildRatingStages() {
            int title = R.string.rating_issue_title;
            // The fourth issue is only offered when a purchase can be started
            Integer[] elements = new Integer[]{R.string.rating_issue_1, R.string.rating_issue_2, R.string.rating_issue_3, null, R.string.rating_issue_5};
            if (this.purchaseInput != null) {
                elements[3] = R.string.rating_issue_4;
            }

            // listOfNotNull drops the empty slot. Without a purchase config the list holds four
            // issues; with one it holds five, in order.
            List issuesKeys = CollectionsKt.listOfNotNull((Object[])elements);
            QuestionStage ratingStage = new QuestionStage(title, issuesKeys);
            // Each of the five issue ids, the fourth included, maps to an input stage titled with
            // that issue, next to the root question at -1.
            return MapsKt.mapOf(TuplesKt.to(-1, ratingStage), TuplesKt.to(R.string.rating_issue_1, new InputStage(R.string.rating_issue_1)), TuplesKt.to(R.string.rating_issue_2, new InputStage(R.string.rating_issue_2)), TuplesKt.to(R.string.rating_issue_3, new InputStage(R.string.rating_issue_3)), TuplesKt.to(R.string.rating_issue_4, new InputStage(R.string.rating_issue_4)), TuplesKt.to(R.string.rating_issue_5, new InputStage(R.string.rating_issue_5)));
        }

        /**
         * Adds a free-text stage keyed by its own title id and marks the flow as having custom
         * input. Adding the same title again replaces the earlier stage.
         */
        public final Feedback.Builder addCustomInput(int title) {
            Map stageMap = this.stages;
            InputStage stage = new InputStage(title);
            stageMap.put(title, stage);
            this.hasCustomInput = true;
            return this;
        }

        /**
         * Records the title as an issue option and gives it an input stage under the same id, so
         * picking it in the issue question leads to that stage.
         */
        public final Feedback.Builder addIssueOption(int title) {
            this.stageKeys.add(title);
            Map stageMap = this.stages;
            InputStage stage = new InputStage(title);
            stageMap.put(title, stage);
            return this;
        }

        public final Feedback build() {
            // Generated stages are added after the added ones, so a generated key equal to an
            // added title overwrites that stage. In the rating flow, keys from addIssueOption are
            // not listed in any question.
            this.stages.putAll((this.ratingTitle != -1 ? buildRatingStages() : this.buildQuestionStages(this.stageKeys)));
            return new Feedback(this.stages, this.email, this.theme, this.emailParams, this.ratingTitle, this.purchaseInput, this.hasCustomInput);
        }

        public final Feedback.Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * The varargs become a list; calling with no arguments leaves it empty.
         */
        public final Feedback.Builder setEmailParams(String... emailParams) {
            this.emailParams = ArraysKt.toList(emailParams);
            return this;
        }

        public final Feedback.Builder setPurchaseInput(PurchaseConfig input) {
            this.purchaseInput = input;
            return this;
        }

        public final Feedback.Builder setRatingTitle(int title) {
            this.ratingTitle = title;
            return this;
        }

        public final Feedback.Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }
    }
}
