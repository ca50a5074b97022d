/*
 * A one-argument callback that ignores the IOException it receives, marks the shared ResultState
 * as failed, and returns Unit.
 */
package unnamed;

import java.io.IOException;

public final class FailureFlagSetter extends Lambda implements Function1<IOException,Unit> {
    public final ResultState state;

    public FailureFlagSetter(ResultState resultState) {
        super(1);
        this.state = resultState;
    }

    @Override
    public final Unit invoke(IOException exception) {
        byte[] emptyBytes = Constants.EMPTY_BYTES;
        state.failed = true;
        return Unit.INSTANCE;
    }
}
