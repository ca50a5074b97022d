/*
 * Result variant that carries a failure Throwable and passes kind on to the base result.
 */
package unnamed;

public final class ErrorResult2<T> extends ResultBase<T> {
    public final Throwable error;

    public ErrorResult2(Throwable error, int kind) {
        super(kind, null);
        this.error = error;
    }

}
