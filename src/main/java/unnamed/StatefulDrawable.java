/*
 * A drawable container that picks a child by matching the current view state against each child's
 * state set. StateListState holds those sets and may be shared between drawables. mutate() gives a
 * drawable its own copy before any change. Theme changes and state changes both re-run the
 * selection.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import androidx.annotation.NonNull;

public class StatefulDrawable extends DrawableContainerBase {
    public StateListState stateList;
    public boolean mutated;

    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        // The same state is applied again after the theme changes, so the chosen child reflects
        // the new theme.
        onStateChange(getState());
    }

    @NonNull
    @Override
    public DrawableContainerBase.ContainerState cloneConstantState() {
        return createConstantState();
    }

    @Override
    public void setConstantState(@NonNull DrawableContainerBase.ContainerState state) {
        super.setConstantState(state);

        // stateList is only updated when the new state is a StateListState; any other kind leaves
        // the previous value.
        if (state instanceof StateListState) {
            stateList = (StateListState) state;
        }
    }

    @NonNull
    public StateListState createConstantState() {
        return new StateListState(stateList, this, null);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public Drawable mutate() {
        // This runs only once per drawable. Later calls return this without copying the state sets
        // again.
        if (!mutated) {
            super.mutate();

            stateList.mutate();
            mutated = true;
        }

        return this;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean superResult = super.onStateChange(stateSet);
        int index = stateList.findStateIndex(stateSet);

        // When nothing matches, the lookup is retried with StateSet.WILD_CARD, an empty state set.
        // If that also fails, selectDrawable receives -1.
        if (index < 0) {
            index = stateList.findStateIndex(StateSet.WILD_CARD);
        }

        // True when the selected child changed or the base class reported a change.
        return selectDrawable(index) || superResult;
    }

    /**
     * The given state is wrapped in a new StateListState owned by this drawable, then the current
     * state picks the first child.
     */
    public StatefulDrawable(StateListState state, Resources res) {
        setConstantState(new StateListState(state, this, res));
        onStateChange(getState());
    }

    public StatefulDrawable() {
        this(null, null);
    }

    /**
     * Sets no constant state, so stateList stays null until setConstantState is called.
     */
    public StatefulDrawable(int unused) {
    }

    public static class StateListState extends DrawableContainerBase.ContainerState {
        public int[][] stateSets;

        /**
         * A copy shares the original's stateSets array until mutate() replaces it. A new state
         * sizes the array to drawables.length.
         */
        public StateListState(StateListState orig, StatefulDrawable owner, Resources res) {
            super(orig, owner, res);

            if (orig != null) {
                stateSets = orig.stateSets;
            } else {
                stateSets = new int[drawables.length][];
            }
        }

        @Override
        public void mutate() {
            int[][] origStateSets = stateSets;
            int count = origStateSets.length;
            int[][] stateSets = new int[count][];

            // Each row is cloned, null rows stay null, and the new outer array replaces the shared
            // one, so later edits do not reach other drawables.
            for (int i = count - 1; i >= 0; --i) {
                int[] source = this.stateSets[i];

                stateSets[i] = (source != null) ? source.clone() : null;
            }

            this.stateSets = stateSets;
        }

        public final int findStateIndex(int[] stateSet) {
            int[][] sets = stateSets;
            int count = childCount;

            // Only the first childCount entries are scanned, in order, so an earlier matching set
            // wins over a later one.
            for (int i = 0; i < count; ++i) {
                if (StateSet.stateSetMatches(sets[i], stateSet)) {
                    return i;
                }
            }

            return -1;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            return new StatefulDrawable(this, null);
        }

        @NonNull
        @Override
        public Drawable newDrawable(Resources res) {
            return new StatefulDrawable(this, res);
        }
    }
}
