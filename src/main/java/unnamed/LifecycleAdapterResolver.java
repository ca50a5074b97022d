/*
 * Decides for a lifecycle observer class whether generated adapter constructors serve it (type 2)
 * or not (type 1), and instantiates those adapters. resolveObserverType first looks for a
 * generated <Name>_LifecycleAdapter class. Failing that, it scans for methods carrying the k
 * annotation, then merges the adapters of observer superclasses and interfaces. Each result goes
 * into typeCache, and each type-2 class gets its constructor list in adapterConstructors. Both
 * maps are static and shared by all calls, including the recursive ones.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapterResolver
{
    /**
     * Maps a class to its list of adapter constructors. An entry exists for every class resolved
     * as type 2, which the ancestor merge below relies on.
     */
    public static final HashMap adapterConstructors;
    /**
     * Maps a class to its resolved type, so each class is resolved once and later calls return the
     * cached Integer.
     */
    public static final HashMap typeCache;
    
    static {
        typeCache = new HashMap();
        adapterConstructors = new HashMap();
    }
    
    /**
     * Invokes the one-argument adapter constructor with the observer. Reflective failures are
     * handed to WhatsNewPreferenceHandler.throwUnchecked, and null is returned only if that call
     * returns.
     */
    public static androidx.lifecycle.b createAdapter(final Constructor constructor, final LifecycleObserverMarker observer) {
        try {
            final Object instance = constructor.newInstance(observer);
            return (androidx.lifecycle.b)instance;
        }
        catch (IllegalAccessException ex) {
            WhatsNewPreferenceHandler.throwUnchecked(ex);
            return null;
        }
        catch (InstantiationException ex2) {
            WhatsNewPreferenceHandler.throwUnchecked(ex2);
            return null;
        }
        catch (InvocationTargetException ex3) {
            WhatsNewPreferenceHandler.throwUnchecked(ex3);
            return null;
        }
    }
    
    public static int resolveObserverType(final Class c) {
        final HashMap typeCache = LifecycleAdapterResolver.typeCache;
        final Integer cached = (Integer)typeCache.get(c);
        if (cached != null) {
            return cached;
        }
        // Anonymous and local classes have no canonical name and resolve straight to type 1.
        final String canonicalName = c.getCanonicalName();
        int type = 1;
        if (canonicalName != null) {
            List list = null;
            AccessibleObject declaredConstructor;
            try {
                final Package classPackage = c.getPackage();
                String className = c.getCanonicalName();
                String packageName;
                if (classPackage != null) {
                    packageName = classPackage.getName();
                }
                else {
                    packageName = "";
                }
                // Strips the package prefix so only the nested-class path is converted. For
                // example, a.b.Outer.Inner in package a.b becomes Outer.Inner, then
                // Outer_Inner_LifecycleAdapter, and is loaded as a.b.Outer_Inner_LifecycleAdapter.
                // In the default package the canonical name is used as is.
                if (packageName.length() != 0) {
                    className = className.substring(packageName.length() + 1);
                }
                final String adapterName = StringReplacer.replace(className, ".", "_").concat("_LifecycleAdapter");
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(c);
                // Opens non-public adapter constructors so createAdapter can invoke them
                // reflectively.
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            }
            catch (final ClassNotFoundException ex) {
                declaredConstructor = null;
            }
            catch (final NoSuchMethodException ex) {
                // An adapter class that lacks a constructor taking c is passed to throwUnchecked.
                WhatsNewPreferenceHandler.throwUnchecked(ex);
                return 0;
            }
            final HashMap adapterConstructors = LifecycleAdapterResolver.adapterConstructors;
            if (declaredConstructor != null) {
                // A generated adapter alone decides type 2, without looking at ancestors.
                adapterConstructors.put(c, ListUtils.singletonList(declaredConstructor));
                type = 2;
            }
            else {
                final androidx.lifecycle.a infoCache = androidx.lifecycle.a.c;
                final HashMap hasLifecycleMethods = infoCache.b;
                // Per-class record of the scan. Only the FALSE result is stored here directly; the
                // found case goes through infoCache.a.
                final Boolean cachedHasMethods = (Boolean)hasLifecycleMethods.get(c);
                boolean hasAnnotatedMethods;
                if (cachedHasMethods == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = c.getDeclaredMethods();
                    }
                    catch (final NoClassDefFoundError noClassDefFoundError) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", noClassDefFoundError);
                    }
                    int i = 0;
                    while (true) {
                        if (i >= declaredMethods.length) {
                            hasLifecycleMethods.put(c, Boolean.FALSE);
                            hasAnnotatedMethods = false;
                            break;
                        }
                        // Stops at the first method carrying the k annotation and hands the class
                        // and all its declared methods to infoCache.a.
                        if (declaredMethods[i].getAnnotation(androidx.lifecycle.k.class) != null) {
                            infoCache.a(c, declaredMethods);
                            hasAnnotatedMethods = true;
                            break;
                        }
                        i++;
                    }
                }
                else {
                    hasAnnotatedMethods = cachedHasMethods;
                }
                // Classes with annotated methods stay type 1 and skip the ancestor merge.
                if (!hasAnnotatedMethods) {
                    final Class superclass = c.getSuperclass();
                    if (superclass != null && LifecycleObserverMarker.class.isAssignableFrom(superclass)) {
                        // A single type-1 observer ancestor makes c type 1 at once. c becomes type
                        // 2 only when every observer superclass and interface is type 2, so each
                        // of them has an adapterConstructors entry to copy.
                        if (resolveObserverType(superclass) == 1) {
                            typeCache.put(c, type);
                            return type;
                        }
                        // Copies into a new list, so adding interface adapters below leaves the
                        // superclass's cached list unchanged.
                        final Object superAdapters = adapterConstructors.get(superclass);
                        list = new ArrayList<Object>((Collection)superAdapters);
                    }
                    final Class[] interfaces = c.getInterfaces();
                    for (int j = 0; j < interfaces.length; ++j) {
                        final Class interfaceClass = interfaces[j];
                        if (interfaceClass != null && LifecycleObserverMarker.class.isAssignableFrom(interfaceClass)) {
                            if (resolveObserverType(interfaceClass) == 1) {
                                typeCache.put(c, type);
                                return type;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            final Object interfaceAdapters = adapterConstructors.get(interfaceClass);
                            list.addAll((Collection)interfaceAdapters);
                        }
                    }
                    // list stays null when c has no observer superclass or interface, and c then
                    // remains type 1.
                    if (list != null) {
                        adapterConstructors.put(c, list);
                        type = 2;
                    }
                }
            }
        }
        typeCache.put(c, type);
        return type;
    }
}
