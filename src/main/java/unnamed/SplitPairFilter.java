package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.Objects;

/**
 * Filter that matches a primary {@link Activity} with a secondary {@link Activity} or {@link Intent}.
 */
public final class SplitPairFilter {

    public final ComponentKey primaryActivity;
    public final ComponentKey secondaryActivity;
    public final String secondaryActivityAction;

    /**
     * Constructor for {@link SplitPairFilter}.
     *
     * @param primaryActivityName The {@link ComponentName} of the primary {@link Activity} in the
     *                            {@link SplitPairFilter}.
     * @param secondaryActivityName The {@link ComponentName} of the secondary {@link Activity} in the
     *                              {@link SplitPairFilter}.
     * @param secondaryActivityAction The action that the secondary {@link Intent#getAction()} must
     *                                equal, or {@code null} to accept any action.
     */
    public SplitPairFilter(ComponentName primaryActivityName,
                           ComponentName secondaryActivityName,
                           String secondaryActivityAction) {
        // Null component names fail here, before any ComponentKey is built.
        this(new ComponentKey(Objects.requireNonNull(primaryActivityName)),
                new ComponentKey(Objects.requireNonNull(secondaryActivityName)),
                secondaryActivityAction);
    }

    /**
     * Constructor for {@link SplitPairFilter}.
     *
     * @param primaryActivity The {@link ComponentKey} of the primary {@link Activity} in the
     *                         {@link SplitPairFilter}.
     * @param secondaryActivity The {@link ComponentKey} of the secondary {@link Activity} in the
     *                           {@link SplitPairFilter}.
     * @param secondaryActivityAction The action that the secondary {@link Intent#getAction()} must
     *                                equal, or {@code null} to accept any action.
     */
    public SplitPairFilter(ComponentKey primaryActivity,
                           ComponentKey secondaryActivity,
                           String secondaryActivityAction) {
        // Both keys are validated before any field is assigned. A null key throws on this field
        // access, ahead of requireNonNull.
        SplitRules.validateComponentName(primaryActivity.packageName, primaryActivity.className);
        SplitRules.validateComponentName(secondaryActivity.packageName, secondaryActivity.className);
        this.primaryActivity = Objects.requireNonNull(primaryActivity);
        this.secondaryActivity = Objects.requireNonNull(secondaryActivity);
        // A null action is stored as is and means any secondary action matches.
        this.secondaryActivityAction = secondaryActivityAction;
    }

    /**
     * Checks whether an {@link Activity} and an {@link Intent} match this filter.
     *
     * If the {@link #secondaryActivityAction} is not {@code null}, then it must also match the
     * {@link Intent}'s {@link Intent#getAction()} for the result to return {@code true}.
     *
     * @return {@code true} if this {@link SplitPairFilter} matches the given {@link Activity} and
     * {@link Intent}, including the {@link Intent}'s {@link Intent#getAction()} if
     * {@link #secondaryActivityAction} is not {@code null}. Returns {@code false} otherwise.
     */
    public final boolean matchesIntent(Activity primaryActivity, Intent intent) {
        Objects.requireNonNull(primaryActivity);
        Objects.requireNonNull(intent);
        // All three conditions must hold. A non-null action must equal the intent's action
        // exactly, so an intent without an action never matches it.
        return (
                SplitRules.isActivityMatching(primaryActivity, this.primaryActivity)
                && SplitRules.isIntentMatching(intent, this.secondaryActivity)
                && (
                        this.secondaryActivityAction == null
                                || this.secondaryActivityAction.equals(intent.getAction())
                )
        );
    }

    /**
     * Checks whether two {@link Activity Activities} match this filter.
     *
     * If the {@link #secondaryActivityAction} is not {@code null}, then it must also match the
     * secondary {@link Activity}'s {@link Intent#getAction()} for the result to return {@code true}.
     *
     * @param primaryActivity The {@link Activity} that may match
     *                        {@link SplitPairFilter#primaryActivity}.
     * @param secondaryActivity The {@link Activity} that may match
     *                          {@link SplitPairFilter#secondaryActivity}
     *
     * @return {@code true} if this {@link SplitPairFilter} matches the two given
     * {@link Activity Activities} and the {@link Intent}'s {@link Intent#getAction()} if
     * {@link #secondaryActivityAction} is not {@code null}. Returns {@code false} otherwise.
     */
    public final boolean matchesActivities(Activity primaryActivity,
                                           Activity secondaryActivity) {
        Objects.requireNonNull(primaryActivity);
        Objects.requireNonNull(secondaryActivity);
        // A secondary activity without an intent is treated as having a null action, which fails
        // any non-null required action.
        return (
                SplitRules.isActivityMatching(primaryActivity, this.primaryActivity)
                && SplitRules.isActivityMatching(secondaryActivity, this.secondaryActivity)
                && (
                        this.secondaryActivityAction == null
                        || this.secondaryActivityAction.equals(
                                secondaryActivity.getIntent() == null
                                        ? null
                                        : secondaryActivity.getIntent().getAction()
                        )
                )
        );
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (this == object) return result;
        // Compares the exact class rather than using instanceof. Null and subclasses are never
        // equal.
        if (!SplitPairFilter.class.equals(object == null ? null : object.getClass())) {
            return false;
        }
        SplitPairFilter splitPairFilter = (SplitPairFilter) Objects.requireNonNull(object);
        if (!Equality.equal(this.primaryActivity, splitPairFilter.primaryActivity)) {
            return false;
        }
        if (!Equality.equal(this.secondaryActivity, splitPairFilter.secondaryActivity)) {
            return false;
        }
        if (!Equality.equal(
                this.secondaryActivityAction, splitPairFilter.secondaryActivityAction)) {
            return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal filters hash alike. A null action
        // contributes 0, giving 31 * (31 * h1 + h2) + 0.
        int result = this.primaryActivity.hashCode();
        result = 31 * result + this.secondaryActivity.hashCode();
        result = 31 * result + (
                this.secondaryActivityAction == null
                        ? 0
                        : this.secondaryActivityAction.hashCode()
        );
        return result;
    }

    @Override
    public final String toString() {
        // ComponentName is rebuilt here only for the text form.
        ComponentName primaryActivityName = new ComponentName(
                this.primaryActivity.packageName,
                this.primaryActivity.className
        );
        ComponentName secondaryActivityName = new ComponentName(
                this.secondaryActivity.packageName,
                this.secondaryActivity.className
        );
        return "SplitPairFilter{"
                + "primaryActivityName=" + primaryActivityName
                + ", secondaryActivityName=" + secondaryActivityName
                + ", secondaryActivityAction=" + secondaryActivityAction
                + "}";
    }
}
