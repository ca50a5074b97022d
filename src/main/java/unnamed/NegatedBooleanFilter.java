/*
 * Constraint check built on the condition tracker from TrackerHub. It applies to work specs whose
 * constraints require that condition, and it reports the inverse of the tracked boolean.
 */
package unnamed;

import android.content.Context;

public class NegatedBooleanFilter extends ConstraintCheck
{
    public NegatedBooleanFilter(Context context, WorkExecutor executor) {
        super(TrackerHub.getInstance(context, executor).conditionTracker);
    }
    
    @Override
    public final boolean matchesSubscription(WorkSpecEntry spec) {
        return spec.constraints.requiresCondition();
    }
    
    @Override
    public final boolean negate(Object value) {
        // The value is unboxed as a Boolean, so a value of any other type throws
        // ClassCastException.
        return !(boolean)value;
    }
}
