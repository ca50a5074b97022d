/*
 * Looks up three reflective methods once, through the object's class loader, and stores either
 * them or an all-null marker in a static field. Later calls skip that lookup. Each call then walks
 * from class to module to descriptor to name, and returns null at any missing step. Exceptions
 * from the reflective calls are rethrown without being wrapped.
 */
package unnamed;

import java.lang.reflect.Method;

// Resolves the JPMS module name of an object's class via reflection, caching the looked-up methods.
public final class ModuleNameResolver {
    /**
     * Null until the first call, then either the found methods or EMPTY_LOOKUP.
     */
    public static ModuleLookup cachedLookup;

    public static final class ModuleLookup {

        public final Method getModuleMethod;

        public final Method getDescriptorMethod;

        public final Method getNameMethod;

        public ModuleLookup(Method getModule, Method getDescriptor, Method getName) {
            this.getModuleMethod = getModule;
            this.getDescriptorMethod = getDescriptor;
            this.getNameMethod = getName;
        }
    }
    /**
     * Marks a failed lookup. It is compared by identity, so a separately built all-null lookup
     * would not count as failed.
     */
    public static final ModuleLookup EMPTY_LOOKUP = new ModuleLookup(null, null, null);

    public static String getModuleName(ContinuationFrame object) {
        ModuleLookup lookupCopy;
        String name = null;
        try {
            lookupCopy = cachedLookup;
            if (lookupCopy == null) {
                try {
                    Method getModuleMethod = Class.class.getDeclaredMethod("getModule", null);
                    // If the class loader is null or the module classes cannot be loaded, the
                    // catch below stores EMPTY_LOOKUP, and every later call returns null at once.
                    Class<?> moduleClass = object.getClass().getClassLoader().loadClass("java.lang.Module");
                    Method getDescriptor = moduleClass.getDeclaredMethod("getDescriptor", null);
                    Class<?> moduleDescriptorClass = object.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor");
                    Method getName = moduleDescriptorClass.getDeclaredMethod("name", null);
                    ModuleLookup newLookup = new ModuleLookup(getModuleMethod, getDescriptor, getName);
                    cachedLookup = newLookup;
                    lookupCopy = newLookup;
                } catch (Exception e) {
                    cachedLookup = EMPTY_LOOKUP;
                    lookupCopy = EMPTY_LOOKUP;
                }
            }
            if (lookupCopy == EMPTY_LOOKUP) {
                return null;
            }
            Method getModule = lookupCopy.getModuleMethod;
            // getModule is an instance method of Class, so it is invoked on the object's class,
            // not on the object.
            Object moduleObject = (getModule == null) ? null : getModule.invoke(object.getClass(), null);
            if (moduleObject == null) {
                return null;
            }
            Method getDescriptor2 = lookupCopy.getDescriptorMethod;
            Object descriptorObject = (getDescriptor2 == null) ? null : getDescriptor2.invoke(moduleObject, null);
            if (descriptorObject == null) {
                return null;
            }
            Method getName2 = lookupCopy.getNameMethod;
            Object nameObject = (getName2 == null) ? null : getName2.invoke(descriptorObject, null);
            // Only a String result is returned; any other value leaves name null.
            if (nameObject instanceof String) {
                name = (String) nameObject;
            }
            return name;
        } catch (Throwable threw) {
            throw rethrow(threw);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...), since the
        // method never returns.
        throw (T) thrown;
    }
}
