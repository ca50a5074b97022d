/*
 * A result callback that ignores the delivered PairEvent and posts a PresenterTask, built from 0,
 * the stored presenter and the payload, to the host's handler. The presenter work therefore runs
 * on that handler's thread.
 */
package unnamed;

public final class HandlerPoster
    implements ResultCallback
{
    public final ResultPayload payload;
    public final HandlerOwner host;
    public final Presenter presenter;
    
    public HandlerPoster(final HandlerOwner host, final Presenter presenter, final ResultPayload payload) {
        super();
        this.host = host;
        this.presenter = presenter;
        this.payload = payload;
    }
    
    @Override
    public final void onResult(final PairEvent pairEvent) {
        this.host.handler.post(new PresenterTask(0, this.presenter, this.payload));
    }
}
