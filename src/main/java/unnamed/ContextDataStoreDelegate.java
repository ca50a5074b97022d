/*
 * Property delegate that builds one preferences data store per delegate instance on first use and
 * then caches it. The first getValue call, under the lock, runs the migrations producer against
 * the application context. It then wires a file-backed store factory, a corruption handler and a
 * migration runner into DataStoreImpl and publishes the wrapped store. Later calls return the
 * cached store without locking. The volatile field, together with the second null check inside the
 * synchronized block, makes concurrent first calls build the store only once.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ContextDataStoreDelegate implements ReadOnlyProperty {
   public final String name;
   public final Configurable scope;
   public final Function1<Context, List<DataMigration<Preferences>>> produceMigrations;
   public final Object lock;
   public final Serializer2<Preferences> serializer;
   /**
    * Written only inside the lock; it is volatile so the unlocked read in getValue sees a fully
    * assigned reference.
    */
   public volatile CachedDataStore cachedStore;

   public ContextDataStoreDelegate(String name, Serializer2<Preferences> serializer,
           Function1<? super Context, ? extends List<? extends DataMigration<Preferences>>> produceMigrations,
           Configurable scope) {
      name.getClass();
      produceMigrations.getClass();
      scope.getClass();
      this.name = name;
      this.serializer = serializer;
      this.produceMigrations = (Function1<Context, List<DataMigration<Preferences>>>) produceMigrations;
      this.scope = scope;
      this.lock = new Object();
   }

   @Override
   public final Object getValue(Object thisRef, PropertyReference2 property) {
      Context context = (Context) thisRef;
      context.getClass();
      property.getClass();
      CachedDataStore store = cachedStore;
      if (store == null) {
         CachedDataStore current;
         // Threads that all saw null wait here, and only the first to enter builds the store.
         synchronized (lock) {
            if (cachedStore == null) {
               Context applicationContext = context.getApplicationContext();
               CorruptionHandler handler = this.serializer;
               Function1<Context, List<DataMigration<Preferences>>> migrationsProducer = produceMigrations;
               applicationContext.getClass();
               // Migrations are produced from the application context, not from the context passed
               // in as thisRef.
               List<DataMigration<Preferences>> migrations = (migrationsProducer.invoke(applicationContext));
               Configurable scope = this.scope;
               PreferencesFileProducer provider = (new PreferencesFileProducer(applicationContext, this));
               migrations.getClass();
               FileDataStoreFactory factory = (new FileDataStoreFactory(PreferencesSerializer.serializer, null, (new PreferencesFileProvider(provider)), 2, null));
               CorruptionHandler corruptionHandler;
               // A null serializer falls back to a handler that does nothing on corruption;
               // otherwise the serializer itself serves as the handler.
               if (handler == null) {
                  corruptionHandler = (new NoOpCorruptionHandler<Preferences>());
               } else {
                  corruptionHandler = handler;
               }
               DataMigrationInitializer.Companion.getClass();
               // All produced migrations run through a single MigrationRunner, held in a
               // one-element list.
               List migrationList2 = ListUtils.singletonList(new MigrationRunner<Preferences>(migrations, null));
               DataStoreImpl dataStoreImpl = new DataStoreImpl(factory, migrationList2, corruptionHandler, scope);
               CachedDataStore localcachedStore = (new CachedDataStore(dataStoreImpl));
               cachedStore = (new CachedDataStore(localcachedStore));
            }
            current = cachedStore;
            current.getClass();
         }
         return current;
      } else {
         return store;
      }
   }
}
