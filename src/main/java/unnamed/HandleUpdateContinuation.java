/*
 * Continuation frame for the suspending handleUpdate routine of DataStoreImpl; it keeps that
 * routine's locals while it is suspended and re-enters it on resume.
 */
package unnamed;

@DebugMetadata(f = "DataStoreImpl.kt", l = {237, 243, 246}, m = "handleUpdate", c = "androidx.datastore.core.DataStoreImpl")
public final class HandleUpdateContinuation extends ContinuationImpl2 {
    public HandleUpdateContinuation(DataStoreImpl dataStoreImpl, ContinuationImpl2 continuation) {
        super(continuation);
        this.store = dataStoreImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed, so handleUpdate continues from its
        // saved point instead of starting afresh.
        this.bitmask |= -2147483648;
        return DataStoreImpl.handleUpdate(store, null, this);
    }

    // Holds the value or failure delivered on resume, for handleUpdate to read.
    public Object result;
    public ChannelSink cause;
    public Object mutableState;
    public DataStoreImpl current;
    public int bitmask;
    public final DataStoreImpl<Object> store;
}
