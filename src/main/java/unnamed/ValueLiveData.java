package unnamed;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {

    public ValueLiveData() {
        super();
    }

    public ValueLiveData(T initialValue) {
        super(initialValue);
    }

    /**
     * Stores the pending value; a dispatch to the main thread is scheduled only when none is pending yet.
     */
    public final void updateValue(T newValue) {
        boolean needsDispatch;
        synchronized (a) {
            // Only the first value since the last dispatch schedules a post. Later values
            // overwrite it and go out with that same dispatch.
            needsDispatch = (f == LiveData.k);
            f = newValue;
        }
        if (!needsDispatch) {
            return;
        }
        AppTaskExecutor.getInstance().post(j);
    }
}
