/*
 * A one-argument callback that ignores the Throwable it receives, cancels the stored call and
 * returns Unit.
 */
package unnamed;

public final class CancelHandler extends Lambda implements Function1 {
    public final Call2 call;

    public CancelHandler(Call2 call) {
        super(1);
        this.call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        this.call.cancel();
        return Unit.INSTANCE;
    }
}
