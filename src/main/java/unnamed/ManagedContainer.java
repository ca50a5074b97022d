/*
 * A dependency-injection container whose registrations take two steps: register records
 * pendingType, then completeRegistration must store a binding for that same type before the next
 * register or resolve. Bindings sit in a lock-guarded table keyed by type and are resolved through
 * the inner ContainerResolver. Containers form a tree: lookups fall back along the parent chain,
 * and exclusivity is tracked only in the root. The first getInstance locks the container against
 * further registration. Unregistered types are built from an injectable constructor and stored,
 * and disposal disposes each stored binding.
 */
package unnamed;

import com.zenrolio.foundation.servicesmanagement.container.RegistrationException;
import com.zenrolio.foundation.servicesmanagement.container.ResolutionException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

public class ManagedContainer extends OnceDisposable implements Container {
   /**
    * Shared by every container instance.
    */
   public static final Logger LOG = LogFactory.getLogger("ManagedContainer", LogLevel.Info);
   public final String name;
   public final ManagedContainer parent;
   /**
    * Top of the parent chain; a root points at itself, and all exclusivity checks run on it.
    */
   public final ManagedContainer root;
   /**
    * Maps a service Class to its ComponentBinding2; reads and check-then-replace steps take lock
    * so they stay atomic.
    */
   public final Hashtable instances;
   public final ContainerResolver resolver;
   public final Object lock;
   /**
    * Both sets are created lazily on the first exclusivity check, and only in the root; any type
    * added to exclusiveTypes is also added to registeredTypes.
    */
   public HashSet<Type> exclusiveTypes;
   public HashSet<Type> registeredTypes;
   /**
    * Type whose register call is still open, or null when none is.
    */
   public Class pendingType;
   /**
    * Set by lockAndResolveRegistration and never cleared here; afterwards register and
    * completeRegistration report through ErrorLog.fail.
    */
   public boolean locked;

   public ManagedContainer(String name) {
      this((ManagedContainer)null, name);
   }

   public ManagedContainer(ManagedContainer parent, String name) {
      this.parent = parent;
      ManagedContainer root;
      if (parent == null) {
         // A root container is its own root, so children copy the same root reference from their
         // parent.
         root = this;
      } else {
         root = parent.root;
      }

      this.root = root;
      this.name = name;
      // The resolver must exist before the registrations below, which register it as
      // ComponentLookup.
      this.resolver = this.new ContainerResolver();
      this.instances = new Hashtable<>();
      this.lock = new Object();
      // Every container registers a DefaultResultConverter, its resolver as ComponentLookup and
      // itself as Container.
      this.register(ResultConverter.class).registerInstance(new DefaultResultConverter());
      Registration<ComponentLookup> resolverRegistration = this.register(ComponentLookup.class).registerInstance(this.resolver);
      if (resolverRegistration.container.locked) {
         throw new RegistrationException("Cannot configure registrations after container is locked.");
      }
      // Only the resolver and container registrations are marked externallyOwned; the converter is
      // disposed explicitly in onDispose.
      resolverRegistration.externallyOwned = true;
      Registration<Container> containerRegistration = this.register(Container.class).registerInstance(this);
      if (containerRegistration.container.locked) {
         throw new RegistrationException("Cannot configure registrations after container is locked.");
      }
      containerRegistration.externallyOwned = true;
      LOG.log(name, "Created Container '%s'");
   }

   /**
    * Runs before registering, resolving or creating a child, so an unfinished register call
    * surfaces as a RegistrationException at the next container action.
    */
   public final void validatePendingRegistration() {
      Class pendingType = this.pendingType;
      if (pendingType != null) {
         String message = TextUtils.format("Previous registration for type '", pendingType, "' was not completed (no factory specified).");
         throw new RegistrationException(message);
      }
   }

   /**
    * Searches this table under lock, then each ancestor in turn; the lock is released before
    * recursing, so a child's and a parent's lock are never held together. Returns the binding with
    * the container holding it, or null when no container in the chain has one.
    */
   public final RegistrationLookup findRegistration(Class<?> type) {
      synchronized(this.lock) {
         ComponentBinding2 binding = (ComponentBinding2)this.instances.get(type);
         if (binding != null) {
            return new RegistrationLookup(binding, this);
         }
      }

      ManagedContainer parent = this.parent;
      if (parent != null) {
         return parent.findRegistration(type);
      }

      return null;
   }

   /**
    * Locks the container on every call, even if nothing is found. A non-singleton binding found in
    * an ancestor is cloned with bind(this) and stored here, so later lookups hit the local copy,
    * which resolves against this container. For example, a transient registered in the root and
    * resolved from child C gets a clone owned by C. Singletons and local bindings are returned as
    * found.
    */
   public final RegistrationLookup lockAndResolveRegistration(Class<?> type) {
      this.locked = true;
      RegistrationLookup lookup = this.findRegistration(type);
      if (lookup != null) {
         ComponentBinding2 binding = lookup.binding;
         if (!binding.isSingleton() && lookup.owner != this) {
            ComponentBinding2 clone = binding.bind(this);
            synchronized(this.lock) {
               this.instances.put(clone.getType(), clone);
            }
            return new RegistrationLookup(clone, this);
         } else {
            return lookup;
         }
      } else {
         return null;
      }
   }

   /**
    * A type marked exclusive rejects every later registration, and an exclusive registration is
    * rejected if the type was registered before. Example: registering A then A exclusively throws,
    * and so does registering A exclusively then A again. Registrations that getInstance stores for
    * unregistered types count as prior ones. Clones stored by lockAndResolveRegistration bypass
    * this check.
    */
   public final void validateExclusiveRegistration(ComponentBinding2 binding, boolean exclusive) {
      if (this.parent != null) {
         throw new RegistrationException("Unexpected call to validateExlusiveRegistration in non-root container.");
      } else {
         if (this.exclusiveTypes == null) {
            this.exclusiveTypes = new HashSet<>();
            this.registeredTypes = new HashSet<>();
         }

         Class serviceType = binding.getType();
         if (this.exclusiveTypes.contains(serviceType)) {
            String message = TextUtils.format("Type '", serviceType.getName(), "' has been registered exclusively.  No other registrations are allowed.");
            throw new RegistrationException(message);
         } else {
            if (exclusive) {
               if (this.registeredTypes.contains(serviceType)) {
                  String message = TextUtils.format("Type '", serviceType.getName(), "' has been registered previously.  An exclusive registration is not allowed.  It may have been done with an explicit registration or implicitly by resolving the type without a registration.");
                  throw new RegistrationException(message);
               }

               this.exclusiveTypes.add(serviceType);
            }

            this.registeredTypes.add(serviceType);
         }
      }
   }

   /**
    * Checks exclusivity in the root while holding this container's lock, then disposes any binding
    * already stored for the type before overwriting it.
    */
   public final void storeRegistration(ComponentBinding2 binding, boolean exclusive) {
      synchronized(this.lock) {
         this.root.validateExclusiveRegistration(binding, exclusive);
         OnceDisposable.disposeIfNeeded((ComponentBinding2)this.instances.get(binding.getType()));
         this.instances.put(binding.getType(), binding);
      }
   }

   /**
    * Second half of the register handshake: the serviceType must be the pending type, compared by
    * reference, or a RegistrationException is thrown. On success pendingType is cleared so the
    * next register can start.
    */
   public final void completeRegistration(ResolverBase registration, boolean exclusive) {
      if (!this.locked) {
         Class pendingType = this.pendingType;
         Class serviceType = registration.serviceType;
         if (pendingType != serviceType) {
            String message = TextUtils.format("Registration being completed for type '", serviceType.getName(), "' does not match expected type '", this.pendingType, "'.");
            throw new RegistrationException(message);
         } else {
            this.storeRegistration(registration, exclusive);
            this.pendingType = null;
            TaggedLogger logger = LOG.writer;
            if (logger.isDebugEnabled) {
               logger.logFormatted("DEBUG", "Registered in %s container: %s", this.name, registration);
            }
         }
      } else {
         ErrorLog.fail("Registration actions cannot be done after locking the container.");
      }
   }

   /**
    * Alias for register.
    */
   public final <TService> ServiceRegistration<TService> bind(Class<TService> type) {
      return register(type);
   }

   /**
    * Opens a registration: reports a failure if the container is locked, throws if an earlier
    * registration is still open, then records type as pending.
    */
   public final <TService> ServiceRegistration<TService> register(Class<TService> type) {
      if (!this.locked) {
         this.validatePendingRegistration();
         this.pendingType = type;
         return new ServiceRegistration<>(type, this, false);
      } else {
         ErrorLog.fail("Registration actions cannot be done after locking the container.");
         // Reached only when ErrorLog.fail returns rather than throws.
         return null;
      }
   }

   @Override
   public final void onDispose() {
      // Disposes the resolved ResultConverter first, then every stored binding, removing each from
      // the table.
      LOG.log(this.name, "Disposing Container '%s'");
      this.resolver.resolve(ResultConverter.class).dispose();

      synchronized(this.lock) {
         Enumeration elements = this.instances.elements();

         while(elements.hasMoreElements()) {
            ComponentBinding2 binding = (ComponentBinding2)elements.nextElement();
            OnceDisposable.disposeIfNeeded(binding);
            this.instances.remove(binding.getType());
         }
      }
   }

   /**
    * Lookup facade bound to its outer container; it is registered as ComponentLookup and is the
    * lookup handed to factories and constructors.
    */
   public class ContainerResolver extends ComponentLookup {
      public final ManagedContainer owner() {
         return ManagedContainer.this;
      }

      @Override
      public final ManagedContainer createChildContainer(String name) {
         ManagedContainer container = ManagedContainer.this;
         // An open registration is rejected before the child is made; the child shares this
         // container's root.
         container.validatePendingRegistration();
         return new ManagedContainer(container, name);
      }

      @Override
      public final Object createInstance(Class<?> type) {
         ManagedContainer container = ManagedContainer.this;
         ContainerResolver resolver = container.resolver;
         // A scope labelled with the container name is opened per call and restored in finally,
         // even when resolution fails.
         ThreadLocalValueScope scope = new ThreadLocalValueScope(container.name + " container");

         try {
            container.validatePendingRegistration();
            ManagedContainer.LOG.log(type.getName(), "Creating instance of type %s");
            RegistrationLookup lookup = container.findRegistration(type);
            if (lookup != null) {
               ComponentBinding2 binding = lookup.binding;
               if (binding instanceof ResultProducer) {
                  return ((ResultProducer)binding).produce(resolver);
               }
            }

            Constructor constructor = ConstructorUtils.findInjectableConstructor(type);
            return ConstructorUtils.instantiate(constructor, constructor.getParameterTypes(), resolver);
         } catch (RegistrationException e) {
            throw new ResolutionException("Failed to register class while resolving.", e);
         } finally {
            scope.restore();
         }
      }

      @Override
      public final Object getInstance(Class<?> type) {
         ManagedContainer container = ManagedContainer.this;
         ThreadLocalValueScope scope = new ThreadLocalValueScope(container.name + " container");

         try {
            container.validatePendingRegistration();
            RegistrationLookup lookup = container.lockAndResolveRegistration(type);
            if (lookup == null) {
               ManagedContainer.LOG.log(type.getName(), "Creating unregistered type %s");
               ContainerResolver resolver = container.resolver;
               Constructor constructor = ConstructorUtils.findInjectableConstructor(type);
               Object instance = ConstructorUtils.instantiate(constructor, constructor.getParameterTypes(), resolver);
               lookup = new RegistrationLookup(new Registration(type, container, type.cast(instance)), container);
               container.storeRegistration(lookup.binding, false);
            }

            // The binding resolves against the resolver of the container that owns it, which after
            // cloning is this one.
            return lookup.binding.resolve(lookup.owner.resolver);
         } catch (RegistrationException e) {
            throw new ResolutionException("Failed to register class while resolving.", e);
         } finally {
            scope.restore();
         }
      }
   }

   /**
    * Pairs a binding with the container it was found in or cloned into; owner decides whose
    * resolver resolves it.
    */
   public static class RegistrationLookup {
      public final ComponentBinding2 binding;
      public final ManagedContainer owner;

      public RegistrationLookup(ComponentBinding2 binding, ManagedContainer owner) {
         this.binding = binding;
         this.owner = owner;
      }
   }
}
