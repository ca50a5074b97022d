/*
 * Builds objects by reflection from a component lookup. findInjectableConstructor picks a public
 * constructor whose parameters are all neither primitive nor String, preferring the fewest
 * parameters. instantiate then resolves one value per parameter type from the registry and calls
 * that constructor. Every failure, in lookup or in construction, is rethrown as
 * ResolutionException naming the class being built.
 */
package unnamed;

import com.zenrolio.foundation.servicesmanagement.container.ResolutionException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;

public final class ConstructorUtils {

    /**
     * Fills objArr[i] from clsArr[i] in order, so clsArr must list the constructor's parameter
     * types in declaration order; the first type the registry cannot resolve stops the loop.
     */
    public static Object instantiate(Constructor<?> constructor, Class<?>[] clsArr, ComponentLookup registry) {
        Object[] objArr = new Object[clsArr.length];
        int i = 0;
        while (i < clsArr.length) {
            Class<?> type = clsArr[i];
            try {
                Object service = registry.resolve(type);
                objArr[i] = service;
                i++;
            } catch (ResolutionException e) {
                // Adds the parameter type and target class to the inner message, so a failure deep
                // in a chain of resolutions reads as a path from outer class to inner one.
                throw new ResolutionException("Failed while resolving parameter of type '" + type.getName() + "' for class '" + constructor.getDeclaringClass().getName() + "' : " + e.getMessage(), e);
            }
        }
        try {
            return constructor.newInstance(objArr);
        } catch (InvocationTargetException e2) {
            // Uses the exception thrown by the constructor body as the cause, rather than the
            // reflective wrapper around it.
            throw new ResolutionException("Failed while constructing type '" + constructor.getDeclaringClass().getName() + "'", e2.getTargetException());
        } catch (InstantiationException e3) {
            throw new ResolutionException("Failed while constructing type '" + constructor.getDeclaringClass().getName() + "'", e3);
        } catch (IllegalAccessException e4) {
            throw new ResolutionException("Failed while constructing type '" + constructor.getDeclaringClass().getName() + "'", e4);
        }
    }

    public static Constructor<?> findInjectableConstructor(Class<?> baseType) {
        if (baseType.isInterface() || baseType.isPrimitive()) {
            throw new ResolutionException("Cannot instantiate type '" + baseType.getName() + "' because it is not a concrete non-primitive type.");
        }
        Constructor<?>[] constructors = baseType.getConstructors();
        // Sorting by ascending parameter count makes the loop below take the shortest qualifying
        // constructor; a no-argument constructor qualifies at once because its inner loop never
        // runs.
        Arrays.sort(constructors, new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object o, Object o1) {
                Constructor<?> first = (Constructor<?>) o;
                Constructor<?> second = (Constructor<?>) o1;
                return Integer.valueOf(first.getParameterTypes().length).compareTo(Integer.valueOf(second.getParameterTypes().length));
            }
        });
        int length = constructors.length;
        boolean allComplexTypes = false;
        int index = 0;
        Constructor<?> constructor = null;
        // Stops at the first candidate with no primitive or String parameter; e.g. with (int) and
        // (Foo, Bar), (int) is skipped and (Foo, Bar) is chosen.
        while (!allComplexTypes && index < length) {
            allComplexTypes = true;
            Constructor<?> candidate = constructors[index];
            for (Class<?> paramType : candidate.getParameterTypes()) {
                if (paramType.isPrimitive() || paramType == String.class) {
                    allComplexTypes = false;
                    break;
                }
            }
            if (allComplexTypes) {
                constructor = candidate;
            }
            index++;
        }
        // Still null when the class has no public constructors or every one of them takes a
        // primitive or String.
        if (constructor == null) {
            throw new ResolutionException("Unable to find a constructor for type '" + baseType.getName() + "' that has all parameters of non-primitive types. (Does it have a public constructor?)");
        }
        return constructor;
    }
}
