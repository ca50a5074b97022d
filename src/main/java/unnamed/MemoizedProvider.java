/*
 * Caches serializers by class and by list of type arguments. A class-keyed cache yields one entry
 * per class, and that entry holds a concurrent map from wrapped argument types to the factory's
 * outcome. On a miss the factory runs and any throwable is stored as a failure. When threads race,
 * putIfAbsent keeps the first stored outcome, so every later caller gets that same result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoizedProvider<T> implements ParameterizedCache<T> {
   public final Function2<KotlinClass<Object>, List<? extends KotlinType>, KotlinSerializer<T>> factory;
   public final ClassKeyedCache<ParameterizedCacheEntry<T>> cache;

   public MemoizedProvider(Function2<? super KotlinClass<Object>, ? super List<? extends KotlinType>, ? extends KotlinSerializer<T>> factory) {
      super();
      this.factory = (Function2<KotlinClass<Object>, List<? extends KotlinType>, KotlinSerializer<T>>)(Function2)factory;
      this.cache = new ClassKeyedCache<>();
   }

   @Override
   public final Object get(KotlinClass clazz, ArrayList argTypes) {
      ClassKeyedCache cache = this.cache;
      Object cached = cache.get(JvmClassMapping.getJavaClass(clazz));
      SoftValueHolder holder = (SoftValueHolder)cached;
      // The holder's reference may be empty. In that case getOrCreate builds the entry through a
      // new CacheEntryFactory.
      Object current = holder.reference.get();
      Object entryValue;
      if(current != null) {
         entryValue = current;
      } else {
         entryValue = holder.getOrCreate(new CacheEntryFactory());
      }

      ParameterizedCacheEntry entry = (ParameterizedCacheEntry)entryValue;
      // Argument types are wrapped before serving as the map key, so lookup depends on the
      // wrapper's equals and hashCode; the factory still receives the raw list.
      ArrayList wrappedTypes = new ArrayList<>(CollectionSizing.collectionSizeOrDefault(argTypes, 10));
      Iterator iterator = argTypes.iterator();

      while(iterator.hasNext()) {
         wrappedTypes.add(new KTypeWrapper((KotlinType)iterator.next()));
      }

      ConcurrentHashMap entries = entry.cache;
      Object stored = entries.get(wrappedTypes);
      if(stored == null) {
         Object result;
         try {
            int companion = Outcome.companion;
            result = (KotlinSerializer<T>)this.factory.invoke(clazz, argTypes);
         } catch (Throwable e) {
            int companion = Outcome.companion;
            result = new Outcome.Failure(e);
         }

         Outcome outcome = new Outcome<>(result);
         // If another thread stored first, its outcome wins and this one is dropped, so the
         // factory can run more than once for one key.
         stored = entries.putIfAbsent(wrappedTypes, outcome);
         if(stored == null) {
            stored = outcome;
         }
      }

      // The value is either the serializer or an Outcome.Failure carrying the thrown exception,
      // and callers must tell them apart.
      return ((Outcome)stored).value;
   }
}
