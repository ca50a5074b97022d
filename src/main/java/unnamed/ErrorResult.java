/*
 * Wraps a required non-null error and passes Integer.MAX_VALUE and null to the base result.
 */
package unnamed;

import java.util.Objects;

public final class ErrorResult<T> extends ResultBase<T> {
    public final Throwable error;

    public ErrorResult(Throwable th) {
        super(Integer.MAX_VALUE, null);
        this.error = Objects.requireNonNull(th);
    }
}
