/*
 * Holds the state of DataStoreImpl.readDataAndUpdateCache across suspension points. Its fields
 * keep the values the function needs after it resumes. invokeSuspend stores the resumed result and
 * marks the continuation as resuming, then re-enters the function with this same object.
 */
package unnamed;

@DebugMetadata(c = "androidx.datastore.core.DataStoreImpl", f = "DataStoreImpl.kt", l = { 287, 296, 304 }, m = "readDataAndUpdateCache")
public final class ReadDataContinuation2 extends ContinuationImpl2
{
    public Object cachedData;
    public boolean hasCache;
    public StoreLock mutex;
    public int resultLabel;
    public final DataStoreImpl<Object> dataStore;
    public DataStoreImpl store;
    
    public ReadDataContinuation2(final DataStoreImpl<Object> dataStore, final Continuation2<? super ReadDataContinuation2> continuation) {
        super((Continuation2)continuation);
        this.dataStore = dataStore;
    }
    
    @Override
    public final Object invokeSuspend(final Object cachedData) {
        this.cachedData = cachedData;
        // Setting the sign bit of the label tells the re-entered function that it is resuming with
        // this continuation rather than starting a fresh call.
        this.resultLabel |= Integer.MIN_VALUE;
        return DataStoreImpl.readDataAndUpdateCache(this.dataStore, false, this);
    }
}
