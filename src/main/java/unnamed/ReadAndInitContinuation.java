/*
 * Continuation state for a suspend call in DataStoreImpl. Each resume stores the result, flags the
 * label, and re-enters store.h with this object, which holds label, savedStore and savedInt
 * between steps.
 */
package unnamed;

@ao0(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {264, 266}, m = "readAndInitOrPropagateAndThrowFailure")
public final class ReadAndInitContinuation extends vg0 {

    public DataStoreImpl savedStore;
    public int savedInt;
    public Object result;
    public int label;
    public final DataStoreImpl<Object> store;

    public ReadAndInitContinuation(DataStoreImpl dataStoreImpl, vg0 continuationImpl) {
        super(continuationImpl);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention for marking a
        // resumed continuation. The callee then reuses this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        int i = DataStoreImpl.m;
        return this.store.h(this);
    }
}
