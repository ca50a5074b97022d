/*
 * Suspend block that reads the current value of a Coordinator's shared counter. invoke builds a
 * fresh copy bound to the given continuation and runs it with Unit. invokeSuspend rethrows a
 * failed resume result, takes the SharedCounter from owner.lazyCounter, and returns the native
 * counter value at its address as an Integer without suspending.
 */
package unnamed;

@DebugMetadata(c = "androidx.datastore.core.MultiProcessCoordinator$getVersion$$inlined$withLazyCounter$1",
     f = "MultiProcessCoordinator.android.kt", l = {}, m = "invokeSuspend")
public final class VersionCounterSuspend extends SuspendLambda implements Function2 {
    public final Coordinator owner;

    public VersionCounterSuspend(Coordinator coordinator, Continuation continuation) {
        super(2, continuation);
        this.owner = coordinator;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VersionCounterSuspend(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VersionCounterSuspend) (Object) create((Configurable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Coordinator.Companion companion = Coordinator.Companion;
        SharedCounter counter = (SharedCounter) this.owner.lazyCounter.getValue();
        return new Integer(SharedCounter.nativeCounter.nativeGetCounterValue(counter.address));
    }
}
