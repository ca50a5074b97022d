/*
 * Holds the immutable, parcelable settings of a feedback flow: a map of stages keyed by int, plus
 * the app email, theme, rating, an optional purchase config and feature flags. Builder collects
 * issue ids and settings, then build() merges a fixed set of question and input stages into its
 * stage map and wraps everything in a FeedbackConfig. writeToParcel and Creator.createFromParcel
 * must write and read the fields in exactly the same order. equals, hashCode and toString cover
 * all eleven fields by value.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import checks.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.Pair;

import collections.CollectionUtils;
import collections.ListUtils;
import collections.MapUtils;

import util.StringFormat;

public final class FeedbackConfig implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the nested Creator.
     */
    public static final Parcelable.Creator<FeedbackConfig> CREATOR = new Creator();

    /**
     * As build() fills it, key -1 holds the opening question and every other key is the string
     * resource id of an answer that leads to that stage.
     */
    public final Map<Integer, TitledStage> stages;
    public final String appEmail;
    public final int theme;
    public final boolean isDarkTheme;
    public final List<String> emailParams;
    /**
     * -1 means no rating, which is the default in the mask constructor and in Builder.
     */
    public final int rating;
    /**
     * May be null; in a parcel it is preceded by a 0/1 presence flag.
     */
    public final PurchaseConfig purchaseConfig;
    public final boolean isSingleFeedbackStage;
    public final boolean isVibrationEnabled;
    public final boolean isSoundEnabled;
    public final boolean openEmailDirectly;

    // Replaces the arguments flagged in mask with their default values.
    public FeedbackConfig(Map stages, String appEmail, int theme, boolean isDarkTheme, List emailParams, int rating, PurchaseConfig purchaseConfig, boolean isSingleFeedbackStage, boolean isVibrationEnabled, boolean isSoundEnabled, boolean openEmailDirectly, int mask, DefaultConstructorMarker marker) {
        // Mask bits 16 through 1024 stand for the fifth through eleventh parameters, while the
        // first four are always taken as passed; for example, mask 96 (32|64) yields rating -1 and
        // a null purchaseConfig.
        this(stages, appEmail, theme, isDarkTheme,
                (mask & 16) != 0 ? ListUtils.EMPTY : emailParams,
                (mask & 32) != 0 ? -1 : rating,
                (mask & 64) != 0 ? null : purchaseConfig,
                (mask & 128) != 0 ? false : isSingleFeedbackStage,
                (mask & 256) != 0 ? false : isVibrationEnabled,
                (mask & 512) != 0 ? false : isSoundEnabled,
                (mask & 1024) != 0 ? false : openEmailDirectly);
    }

    /**
     * Keeps stages, appEmail, theme and isSingleFeedbackStage from the source and takes everything
     * else from the arguments; the same stages map instance is passed on.
     */
    public static FeedbackConfig copy(FeedbackConfig feedbackConfig, boolean isDarkTheme, ArrayList emailParams, int rating, PurchaseConfig purchaseConfig, boolean isVibrationEnabled, boolean isSoundEnabled, boolean openEmailDirectly) {
        Map<Integer, TitledStage> map = feedbackConfig.stages;
        String str = feedbackConfig.appEmail;
        Intrinsics.checkNotNullParameter(map, "stages");
        Intrinsics.checkNotNullParameter(str, "appEmail");
        return new FeedbackConfig(map, str, feedbackConfig.theme, isDarkTheme, emailParams, rating, purchaseConfig, feedbackConfig.isSingleFeedbackStage, isVibrationEnabled, isSoundEnabled, openEmailDirectly);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Compares every field, using the null-safe Intrinsics.areEqual for object fields, so two
        // configs that both have a null purchaseConfig are equal in that field.
        if (this == object) {
            return true;
        }
        if (!(object instanceof FeedbackConfig)) {
            return false;
        }
        FeedbackConfig feedbackConfig2 = (FeedbackConfig) object;
        if (!Intrinsics.areEqual(this.stages, feedbackConfig2.stages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appEmail, feedbackConfig2.appEmail)) {
            return false;
        }
        if (this.theme != feedbackConfig2.theme) {
            return false;
        }
        if (this.isDarkTheme != feedbackConfig2.isDarkTheme) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailParams, feedbackConfig2.emailParams)) {
            return false;
        }
        if (this.rating != feedbackConfig2.rating) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseConfig, feedbackConfig2.purchaseConfig)) {
            return false;
        }
        if (this.isSingleFeedbackStage != feedbackConfig2.isSingleFeedbackStage) {
            return false;
        }
        if (this.isVibrationEnabled != feedbackConfig2.isVibrationEnabled) {
            return false;
        }
        if (this.isSoundEnabled != feedbackConfig2.isSoundEnabled) {
            return false;
        }
        if (this.openEmailDirectly != feedbackConfig2.openEmailDirectly) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // Folds the fields in declaration order with factor 31, with each boolean counting as 1 or
        // 0 and a null purchaseConfig as 0; int overflow just wraps, which is harmless for a hash.
        int result = StringFormat.combine(this.appEmail, this.stages.hashCode() * 31, 31) + this.theme;
        int hashCode2 = ((this.emailParams.hashCode() + ((result * 31) + (this.isDarkTheme ? 1 : 0)) * 31) * 31 + this.rating) * 31;
        PurchaseConfig purchaseConfig = this.purchaseConfig;
        if (purchaseConfig == null) {
            hashCode = 0;
        } else {
            hashCode = purchaseConfig.hashCode();
        }
        int i2 = (hashCode2 + hashCode) * 31;
        int i3 = (i2 + (this.isSingleFeedbackStage ? 1 : 0)) * 31;
        int i4 = (i3 + (this.isVibrationEnabled ? 1 : 0)) * 31;
        int i5 = (i4 + (this.isSoundEnabled ? 1 : 0)) * 31;
        return i5 + (this.openEmailDirectly ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FeedbackConfig(stages=");
        sb.append(this.stages);
        sb.append(", appEmail=");
        sb.append(this.appEmail);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(", isDarkTheme=");
        sb.append(this.isDarkTheme);
        sb.append(", emailParams=");
        sb.append(this.emailParams);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", purchaseConfig=");
        sb.append(this.purchaseConfig);
        sb.append(", isSingleFeedbackStage=");
        sb.append(this.isSingleFeedbackStage);
        sb.append(", isVibrationEnabled=");
        sb.append(this.isVibrationEnabled);
        sb.append(", isSoundEnabled=");
        sb.append(this.isSoundEnabled);
        sb.append(", openEmailDirectly=");
        return StringFormat.closeWith(sb, this.openEmailDirectly, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Layout: the stage count, then key/value pairs in map iteration order, then the remaining
        // fields in constructor order, with booleans as 0/1 ints; Creator reads this same
        // sequence.
        Intrinsics.checkNotNullParameter(parcel, "out");
        Map<Integer, TitledStage> map = this.stages;
        parcel.writeInt(map.size());
        for (Map.Entry<Integer, TitledStage> next : map.entrySet()) {
            parcel.writeInt(((Number) next.getKey()).intValue());
            // writeParcelable records each stage's class along with its data, so readParcelable
            // can rebuild the concrete subclass of TitledStage.
            parcel.writeParcelable((Parcelable) next.getValue(), i);
        }
        parcel.writeString(this.appEmail);
        parcel.writeInt(this.theme);
        parcel.writeInt(this.isDarkTheme ? 1 : 0);
        parcel.writeStringList(this.emailParams);
        parcel.writeInt(this.rating);
        PurchaseConfig purchaseConfig = this.purchaseConfig;
        if (purchaseConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Written inline without a class name, so the reader has to call
            // PurchaseConfig.CREATOR directly rather than readParcelable.
            purchaseConfig.writeToParcel(parcel, i);
        }
        parcel.writeInt(this.isSingleFeedbackStage ? 1 : 0);
        parcel.writeInt(this.isVibrationEnabled ? 1 : 0);
        parcel.writeInt(this.isSoundEnabled ? 1 : 0);
        parcel.writeInt(this.openEmailDirectly ? 1 : 0);
    }

    /**
     * Only stages, appEmail and emailParams are null-checked; purchaseConfig may be null, and the
     * stages argument is stored as given, not copied.
     */
    public FeedbackConfig(Map<Integer, ? extends TitledStage> stages, String appEmail, int theme, boolean isDarkTheme, List<String> emailParams, int rating, PurchaseConfig purchaseConfig, boolean isSingleFeedbackStage, boolean isVibrationEnabled, boolean isSoundEnabled, boolean openEmailDirectly) {
        Intrinsics.checkNotNullParameter(stages, "stages");
        Intrinsics.checkNotNullParameter(appEmail, "appEmail");
        Intrinsics.checkNotNullParameter(emailParams, "emailParams");
        this.stages = (Map<Integer, TitledStage>) stages;
        this.appEmail = appEmail;
        this.theme = theme;
        this.isDarkTheme = isDarkTheme;
        this.emailParams = emailParams;
        this.rating = rating;
        this.purchaseConfig = purchaseConfig;
        this.isSingleFeedbackStage = isSingleFeedbackStage;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
        this.openEmailDirectly = openEmailDirectly;
    }

    /**
     * Defaults are an empty email, the Theme_Feedback style, a rating of -1, no purchase config,
     * empty email params and all flags off.
     */
    public static final class Builder {

        public PurchaseConfig purchaseConfig;
        public boolean isDarkTheme;
        public boolean isSingleFeedbackStage;
        public String appEmail = "";
        public int theme = R.style.Theme_Feedback;
        /**
         * Fixed at -1, so build() always passes -1 as the rating and the opening question always
         * offers the love-your-app answer.
         */
        public final int rating = -1;
        public boolean isVibrationEnabled;
        public boolean isSoundEnabled;
        public final LinkedHashMap stages = new LinkedHashMap<>();
        /**
         * Keeps the addIssue call order, which becomes the answer order of the issue question.
         */
        public final ArrayList issueIds = new ArrayList<>();
        public List<String> emailParams = ListUtils.EMPTY;

        /**
         * Filters the issue list, adds the fixed stages, and creates a config whose
         * openEmailDirectly is always false.
         */
        public final FeedbackConfig build() {
            List feedbackIssues = new ArrayList<>();
            for (Object issueId : this.issueIds) {
                // The ads issue is only offered when a purchase config is set
                if (((Number) issueId).intValue() == R.string.feedback_lots_of_annoying_ads && this.purchaseConfig == null) {
                    continue;
                }
                feedbackIssues.add(issueId);
            }
            // Each fixed stage is put after any addIssue entries, so a fixed key replaces an
            // IssueStage registered under the same id; for example,
            // addIssue(R.string.feedback_other) ends up mapped to an InputStage, although it still
            // appears in the issue list.
            this.stages.putAll(MapUtils.mapOf(
                    new Pair<>(-1, new QuestionStage(
                            R.string.feedback_how_can_we_help_you,
                            CollectionUtils.asArrayList(new Integer[]{
                                    Integer.valueOf(R.string.feedback_i_experienced_an_issue),
                                    Integer.valueOf(R.string.feedback_function_is_missing),
                                    Integer.valueOf(R.string.feedback_i_have_an_idea_to_share),
                                    Integer.valueOf(R.string.feedback_complicated_to_use),
                                    Integer.valueOf(R.string.feedback_lots_of_annoying_ads),
                                    // Only offered when no rating was given
                                    this.rating == -1 ? Integer.valueOf(R.string.feedback_i_love_your_app) : null,
                                    Integer.valueOf(R.string.feedback_other)
                            })
                    )),
                    new Pair<>(R.string.feedback_i_experienced_an_issue,
                            new QuestionStage(R.string.feedback_what_is_the_issue,
                                    feedbackIssues)),
                    new Pair<>(R.string.feedback_function_is_missing, new InputStage(R.string.feedback_function_is_missing)),
                    new Pair<>(R.string.feedback_i_have_an_idea_to_share, new InputStage(R.string.feedback_tell_us_your_amazing_idea)),
                    new Pair<>(R.string.feedback_complicated_to_use, new InputStage(R.string.feedback_complicated_to_use)),
                    new Pair<>(R.string.feedback_other, new InputStage(R.string.feedback_how_can_we_help_you)))
            );
            Map map = this.stages;
            String email = this.appEmail;
            int themeRes = this.theme;
            boolean darkTheme = this.isDarkTheme;
            List<String> params = this.emailParams;
            int ratingValue = this.rating;
            PurchaseConfig purchaseConfig = this.purchaseConfig;
            boolean singleFeedbackStage = this.isSingleFeedbackStage;
            boolean vibrationEnabled = this.isVibrationEnabled;
            boolean soundEnabled = this.isSoundEnabled;
            // The builder's own stage map is handed over, not copied, so the built config and the
            // builder share that map.
            return new FeedbackConfig(map, email, themeRes, darkTheme, params, ratingValue, purchaseConfig, singleFeedbackStage, vibrationEnabled, soundEnabled, false);
        }

        /**
         * Registers the id twice over: as an answer of the issue question and as a key leading to
         * its own IssueStage. Adding the same id again duplicates it in the answer list but just
         * replaces its map entry.
         */
        public final void addIssue(@StringRes int issueId) {
            this.issueIds.add(issueId);
            this.stages.put(issueId, new IssueStage(issueId));
        }
    }

    /**
     * Rebuilds a FeedbackConfig by reading the values in the order writeToParcel wrote them.
     */
    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // A LinkedHashMap keeps the stages in the order they were written, which is the source
            // map's iteration order.
            AbstractMap abstractMap = new LinkedHashMap<>(readInt);
            int i = 0;
            while (i != readInt) {
                i++;
                // FeedbackConfig's class loader is passed so readParcelable can find the stage
                // subclasses named in the parcel.
                abstractMap.put(Integer.valueOf(parcel.readInt()), parcel.readParcelable(FeedbackConfig.class.getClassLoader()));
            }
            // Java evaluates these arguments left to right, so each read lines up with the field
            // written at the same position.
            return new FeedbackConfig(abstractMap,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readInt(),
                    parcel.readInt() == 0 ? null : (PurchaseConfig) PurchaseConfig.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            );
        }

        @Override
        public Object[] newArray(int i) {
            // Supplies a correctly typed array for Parcelable array handling.
            return new FeedbackConfig[i];
        }
    }
}
