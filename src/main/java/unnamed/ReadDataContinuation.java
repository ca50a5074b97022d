/*
 * Holds the suspended state of a read on a FileCache: the result passed in on resume, the open
 * input stream, a saved state and a label. Resuming sets the label's sign bit and re-enters
 * FileCache.readValue with this same object.
 */
package unnamed;

import java.io.FileInputStream;

@ContinuationMetadata(c = "androidx.datastore.core.FileReadScope", f = "FileStorage.kt", l = {169, 178}, m = "readData$suspendImpl")
public final class ReadDataContinuation<T> extends ContinuationImpl2 {
    public final FileCache<T> owner;
    public Object result;
    public FileInputStream inputStream;
    public Object savedState;
    public int label;

    public ReadDataContinuation(FileCache owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileCache.readValue(this.owner, this);
    }
}
