/*
 * Factory that answers a request for serviceType with whatever the lookup resolves for
 * resolveFromType, logging each call, so one registered type can be served under another.
 */
package unnamed;

public class CastResolver<TService, TResolveFromService> extends ObjectFactory {
   public static final AppConfig LOG = LogProvider.getLogger("ResolveFromObjectFactory", LogLevel.Info);
   public final Class<TResolveFromService> resolveFromType;
   public final Class<TService> serviceType;

   public CastResolver(Class<TService> serviceType, Class<TResolveFromService> resolveFromType) {
      super();
      this.serviceType = serviceType;
      this.resolveFromType = resolveFromType;
   }

   @Override
   public final Object createObject(ComponentLookup lookup) {
      String name = this.serviceType.getName();
      LOG.info(name, "Returning cast instance of %s");
      return lookup.resolve(this.resolveFromType);
   }
}
