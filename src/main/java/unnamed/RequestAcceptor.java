/*
 * Consumer that registers each incoming request with its owner and then stores it as the owner's
 * pending request.
 */
package unnamed;

public final class RequestAcceptor implements ValueConsumer {
    
    public final RequestOwner owner;
    
    public RequestAcceptor(RequestOwner originalSource) {
        this.owner = originalSource;
    }
    
    @Override
    public final void accept(Object sourceObject) {
        RequestPayload request = (RequestPayload) sourceObject;
        RequestOwner owner = this.owner;
        owner.register(request);
        PendingRequest pending = owner.pending;
        // Registration happens first, then the check requires the pending slot to be empty before
        // it is filled.
        StateChecks.checkState(pending.request == null, "Pending request should be null");
        pending.request = request;
    }
    
}
