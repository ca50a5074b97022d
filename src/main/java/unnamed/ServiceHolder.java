/*
 * Immutable holder for a single BoundService reference.
 */
package unnamed;

public final class ServiceHolder
{
    public final BoundService service;
    
    public ServiceHolder(final BoundService service) {
        this.service = service;
    }
}
