package functional;

import java.util.List;

/**
 * Describes a group of {@link Action}'s that may be invoked at once
 */
public final class ActionGroup extends r6.d_2 {

    /**
     * Creates the group without a callback
     */
    public ActionGroup() {
        this(null);
    }

    /**
     * @param remove callback handed to the base class
     */
    public ActionGroup(ValueCallback<Boolean> remove) {
        super(remove);
    }

    /**
     * Invokes all stored actions
     * @return <c>true</c> if at least one action was invoked, <c>false</c> otherwise
     */
    public final boolean invokeAll() {
        boolean invoked =  false;
        // Casts the base class field a to List<Action>. Elements of another type fail inside the
        // loop.
        for (Action action: (List<Action>) a) {
            action.Invoke();
            // An empty list returns false. An exception from an action stops the loop and
            // propagates.
            invoked = true;
        }
        return invoked;
    }
}
