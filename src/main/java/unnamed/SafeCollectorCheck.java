/*
 * Fold step run over each element of an emitting coroutine's context: it counts elements that
 * match the collector's context and throws when the emission's job is not the collector's job or a
 * scoped descendant of it.
 */
package unnamed;

public final class SafeCollectorCheck implements BinaryFunction {
    public final SafeCollector collectorContext;

    public SafeCollectorCheck(SafeCollector collectorContext) {
        this.collectorContext = collectorContext;
    }

    @Override
    public final Object invoke(Object count, Object element) {
        int result = (Integer) count;
        ExecutionContext.ContextElement contextElement = (ExecutionContext.ContextElement) element;
        ExecutionContext.ContextKey key = contextElement.getKey();
        ExecutionContext.ContextElement collectElement = this.collectorContext.context.get(key);
        // The emitting job is walked up through scoped parents until it equals the collector's job
        // or stops being scoped; any other end throws. Example: a scoped job whose parent handle
        // leads to the collector's job passes after one step.
        if (key == TaskJob.Key.INSTANCE) {
            TaskJob collectJob = (TaskJob)collectElement;
            TaskJob emissionJob = (TaskJob)contextElement;

            // Walk up the emitting job's parents until the collector's job or a non-scoped job is reached.
            while(true) {
                if (emissionJob == null) {
                    break;
                }

                if (emissionJob == collectJob || !(emissionJob instanceof ScopedJob)) {
                    break;
                }

                ChildHandle parentHandle = ((ScopedJob)emissionJob).getParentHandle();
                if (parentHandle != null) {
                    emissionJob = parentHandle.getParent();
                } else {
                    emissionJob = null;
                }
            }

            if (emissionJob != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }

            // A null collector job adds nothing, since a null emission job then matched it.
            if (collectJob != null) {
                result++;
            }
        } else if (contextElement != collectElement) {
            result = Integer.MIN_VALUE;
        } else {
            result++;
        }

        return result;
    }
}
