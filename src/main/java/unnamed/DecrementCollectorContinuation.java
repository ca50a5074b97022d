/*
 * Continuation frame for DataStoreImpl.decrementCollector. invokeSuspend stores the resumed value
 * in result, sets the top bit of flags, and calls decrementCollector again with collector and this
 * frame.
 */
package unnamed;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = {544}, m = "decrementCollector")
public final class DecrementCollectorContinuation extends ContinuationImpl2 {
    public DataStoreImpl owner;
    public Mutex lock;
    public Object result;
    public int flags;
    public final DataStoreImpl<Object> collector;

    public DecrementCollectorContinuation(DataStoreImpl dataStoreImpl, ContinuationImpl2 continuation) {
        super(continuation);
        this.collector = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return DataStoreImpl.decrementCollector(this.collector, this);
    }
}
