/*
 * Carries the feedback screen's settings across a Parcel: a map from stage ids to titled stages,
 * plus theme, contact email and feature flags. Builder collects issue and input stages. build()
 * then adds a start question under key -1 and built-in stages keyed by answer string resources, so
 * choosing an answer leads to the stage stored under the same id. writeToParcel and CREATOR must
 * handle the same fields in the same order. Nullable Booleans and purchaseConfig are written as a
 * presence int followed by the value.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

/**
 * Feedback screen configuration.
 * Describe [Stage]s and relations between them
 */
public data class FeedbackConfig(
    val stages: Map<Int, TitledStage>,
    val appEmail: String,
    val theme: Int,
    val isDarkTheme: Boolean?,
    val emailParams: List<String> = emptyList(),
    val rating: Int = -1,
    val purchaseConfig: PurchaseConfig? = null,
    val isSingleFeedbackStage: Boolean = false,
    val isVibrationEnabled: Boolean? = null,
    val isSoundEnabled: Boolean? = null,
    val openEmailDirectly: Boolean = false,
    val withBackToAppItem: Boolean = true,
    val forcePortraitOrientation: Boolean = true,
    val sendToZendesk: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    @Suppress("ComplexMethod")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many key/stage pairs follow.
        dest.writeInt(stages.size)
        stages.forEach { (key, value) ->
            dest.writeInt(key)
            dest.writeParcelable(value, flags)
        }
        dest.writeString(appEmail)
        dest.writeInt(theme)
        // A nullable Boolean takes one or two ints: null writes 0, false writes 1,0 and true
        // writes 1,1; the reader checks the first int before reading a second.
        if (isDarkTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDarkTheme) 1 else 0)
        }
        dest.writeStringList(emailParams)
        dest.writeInt(rating)
        if (purchaseConfig != null) {
            dest.writeInt(1)
            // The config is written inline with its own writeToParcel rather than writeParcelable,
            // so the reader must call PurchaseConfig.CREATOR directly at this exact position.
            purchaseConfig.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isSingleFeedbackStage) 1 else 0)
        if (isVibrationEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVibrationEnabled) 1 else 0)
        }
        if (isSoundEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSoundEnabled) 1 else 0)
        }

        dest.writeInt(if (openEmailDirectly) 1 else 0)
        dest.writeInt(if (withBackToAppItem) 1 else 0)
        dest.writeInt(if (forcePortraitOrientation) 1 else 0)

        // This is the last value written; a new field added here must be read at the matching
        // position in createFromParcel.
        dest.writeInt(if (sendToZendesk) 1 else 0)
    }

    /**
     * Builder to create [FeedbackConfig]
     */
    public class Builder {
        /**
         * Stages are keyed by string resource id; stageIds separately keeps issue ids in the order
         * they were added, for the issue question's answer list.
         */
        private val stages: MutableMap<Int, TitledStage> = mutableMapOf()
        private val stageIds: MutableList<Int> = mutableListOf()

        private var appEmail = ""
        private var theme = R.style.Theme_Feedback
        private var darkTheme: Boolean? = null
        private var emailParams = emptyList<String>()
        private var purchaseConfig: PurchaseConfig? = null
        private var vibrationEnabled: Boolean? = null
        private var soundEnabled: Boolean? = null
        /**
         * These three are vals without setters, so every config built here has rating -1 and the
         * back-to-app and portrait flags set to true.
         */
        private val rating: Int = -1
        private val withBackToAppItem: Boolean = true
        private val forcePortraitOrientation: Boolean = true

        private var hasInputStage: Boolean = false

        /**
         * Change theme of the feedback screen
         */
        public fun setTheme(@StyleRes theme: Int) {
            this.theme = theme
        }

        /**
         * Set dark theme boolean flag for the feedback screen
         */
        public fun setDarkTheme(isDarkTheme: Boolean?) {
            darkTheme = isDarkTheme
        }

        /**
         * Set app contact email
         */
        public fun setAppEmail(appEmail: String) {
            this.appEmail = appEmail
        }

        /**
         * Set additional email params
         */
        public fun setEmailParams(vararg emailParams: String) {
            // The result is a new list; filterNotNull drops nulls that Java callers could pass
            // into the vararg.
            this.emailParams = emailParams.filterNotNull()
        }

        /**
         * Set purchase config
         */
        public fun setPurchaseConfig(config: PurchaseConfig?) {
            purchaseConfig = config
        }

        /**
         * Set true if you need vibration or false if you want to disable it.
         */
        public fun setVibrationEnabled(value: Boolean) {
            vibrationEnabled = value
        }

        /**
         * Adds issue-choosing stage.
         *
         * The id of the Stage contains this issue id you will receive in result
         */
        public fun addIssueStage(@StringRes issue: Int) {
            // Adding the same issue twice lists it twice in stageIds but keeps one map entry, so
            // the issue question would show it twice.
            stageIds += issue
            stages[issue] = IssueStage(issue, TextValue.Res(issue))
        }

        /**
         * Adds free text input stage.
         *
         * The id of the Stage contains this input id you will receive in result
         */
        public fun addInputStage(@StringRes input: Int) {
            // Input stages are not added to stageIds, so they never appear among the issue
            // answers. Adding one switches isSingleFeedbackStage on in build().
            stages[input] = InputStage(input)
            hasInputStage = true
        }

        /**
         * Set true if you need sound or false if you want to disable sounds.
         */
        public fun setSoundEnabled(value: Boolean) {
            soundEnabled = value
        }

        /**
         * Creates FeedbackConfig.
         * Builds [Stage]s and their transitions
         */
        public fun build(): FeedbackConfig {
            // the ads issue is offered only when a purchase config is set
            val validStages = stageIds.filter {
                // This keeps every issue id except the ads issue when no purchase config is set.
                // For example, stageIds [A, ads] with no purchase config gives [A].
                it != R.string.redist_feedback_lots_of_annoying_ads || purchaseConfig != null
            }

            val startStage = QuestionStage(
                R.string.redist_feedback_how_can_we_help_you,
                listOfNotNull(
                    R.string.redist_feedback_i_experienced_an_issue,
                    R.string.redist_feedback_function_is_missing,
                    R.string.redist_feedback_i_have_an_idea_to_share,
                    R.string.redist_feedback_complicated_to_use,
                    R.string.redist_feedback_lots_of_annoying_ads,
                    if (rating != -1) null else R.string.redist_feedback_i_love_your_app,
                    R.string.redist_feedback_other,
                    R.string.redist_feedback_i_dont_need_help
                )
            )

            // The answers of the issue question are the filtered issue ids, and each leads to the
            // IssueStage stored under the same id.
            val problemStage = QuestionStage(
                R.string.redist_feedback_what_is_the_issue,
                validStages
            )

            // add the built-in stages
            stages += mapOf(
                -1 to startStage,
                R.string.redist_feedback_i_experienced_an_issue to problemStage,
                R.string.redist_feedback_function_is_missing to
                    InputStage(R.string.redist_feedback_function_is_missing),
                R.string.redist_feedback_i_have_an_idea_to_share to
                    InputStage(R.string.redist_feedback_tell_us_your_amazing_idea),
                R.string.redist_feedback_complicated_to_use to
                    InputStage(R.string.redist_feedback_complicated_to_use),
                R.string.redist_feedback_other to
                    InputStage(R.string.redist_feedback_how_can_we_help_you),
                R.string.redist_feedback_i_dont_need_help to
                    InputStage(R.string.redist_feedback_i_dont_need_help)
            )
            // The built-in entries are put into the builder's own map after the caller's stages,
            // so they replace any user stage with the same key. Calling build() again re-adds them
            // to that same map. openEmailDirectly and sendToZendesk are always false here.
            return FeedbackConfig(
                stages, appEmail, theme, darkTheme, emailParams, rating,
                purchaseConfig,
                isSingleFeedbackStage = hasInputStage,
                isVibrationEnabled = vibrationEnabled,
                isSoundEnabled = soundEnabled,
                openEmailDirectly = false,
                withBackToAppItem = withBackToAppItem,
                forcePortraitOrientation = forcePortraitOrientation,
                sendToZendesk = false
            )
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FeedbackConfig> =
            object : Parcelable.Creator<FeedbackConfig> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): FeedbackConfig {
                    // Kotlin evaluates named arguments in the order they are written, so the reads
                    // below follow the same sequence as writeToParcel; reordering the arguments
                    // would shift every later value.
                    @Suppress("ComplexCondition")
                    return FeedbackConfig(
                        stages = run {
                            val size = source.readInt()
                            // LinkedHashMap rebuilds the entries in the order they were written.
                            // readParcelable returns a nullable value, so the map is typed
                            // TitledStage? until it is cast.
                            val map = LinkedHashMap<Int, TitledStage?>(size)
                            repeat(size) {
                                map[source.readInt()] =
                                    source.readParcelable(FeedbackConfig::class.java.classLoader)
                            }
                            // This cast is not checked at runtime; it only changes the static type
                            // of the map.
                            map as Map<Int, TitledStage>
                        },
                        appEmail = source.readString()!!,
                        theme = source.readInt(),
                        isDarkTheme = if (source.readInt() == 0) null else source.readInt() != 0,
                        emailParams = source.createStringArrayList()!!,
                        rating = source.readInt(),
                        purchaseConfig =
                            if (source.readInt() == 0) {
                                null
                            } else {
                                // This reads the inline bytes written by
                                // purchaseConfig.writeToParcel, and is reached only when the
                                // presence int was non-zero.
                                PurchaseConfig.CREATOR.createFromParcel(source)
                            },
                        isSingleFeedbackStage = source.readInt() != 0,
                        isVibrationEnabled = if (source.readInt() != 0) source.readInt() != 0 else null,
                        isSoundEnabled = if (source.readInt() != 0) source.readInt() != 0 else null,
                        openEmailDirectly = source.readInt() != 0,
                        withBackToAppItem = source.readInt() != 0,
                        forcePortraitOrientation = source.readInt() != 0,
                        sendToZendesk = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FeedbackConfig?> = arrayOfNulls(size)
            }
    }
}
