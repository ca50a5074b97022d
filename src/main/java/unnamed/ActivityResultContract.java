package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * <p>A contract specifying that an activity can be called with an input of type {@code I}
 * and produce an output of type {@code O}.</p>
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent that starts the activity for the given input.
     */
    public abstract Intent createIntent(Context context, I input);

    /**
     * Converts the result of the activity into the output type.
     *
     * @param resultCode the result code returned by the activity
     * @param intent     the data returned by the activity
     */
    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Returns a result without launching the activity, or {@code null} when the activity has
     * to be launched. This implementation always returns {@code null}.
     *
     * @param context a {@code Context} object used to get synchronous result
     * @param input   an input parameter used to calculate synchronous result
     */
    public ResultHolder<O> getSynchronousResult(Context context, I input) {
        return null;
    }

    /**
     * Wraps a synchronous result so that a null value stays distinct from the null return that
     * means the activity must be launched.
     */
    public static final class ResultHolder<T> {

        public final T value;

        /**
         * The value may be null. The holder itself is what signals that a result exists.
         */
        public ResultHolder(T value) {
            this.value = value;
        }

    }

}
