/*
 * Reads the current value of an optional LiveData source, returning null while none is attached.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class LiveDataValue<T> extends SourceMediator<T> {

    public LiveData<T> liveData;

    @Override
    public final T getValue() {
        // Read once into a local, so the null check and the read see the same source.
        LiveData<T> _liveData = this.liveData;
        return _liveData == null ? null : _liveData.getValue();
    }
}
