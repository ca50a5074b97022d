/*
 * An object factory that returns the instance given at construction on every createObject call.
 * Each call logs that instance's class name at Info level.
 */
package unnamed;

public class StaticInstanceFactory<TService> extends ObjectFactory {
    public static final Logger4 LOG = LogFactory.getLogger("StaticInstanceObjectFactory", LogLevel.Info);
    public final TService instance;

    public StaticInstanceFactory(TService instance) {
        Checks.notNull(instance);
        this.instance = instance;
    }

    @Override
    public final Object createObject(Registry registry) {
        TService tservice = this.instance;
        String name = tservice.getClass().getName();
        LOG.log(name, "Returning static instance of %s");
        return tservice;
    }
}
