/*
 * Describes a callable that can be invoked positionally or with a parameter map, and exposes its
 * name, parameters, return type, type parameters, visibility and modifier flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectCallable<R> extends BaseCallable {
   R call(Object... args);

   R callBy(Map<Object, ? extends Object> args);

   String getName();

   List<Object> getParameters();

   TypeDescriptor getReturnType();

   List<Object> getTypeParameters();

   CallableVisibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean isSuspend();
}
