/*
 * Static holder of the reflection factory, plus helpers that build type references for a plain
 * class, List and Map. The static initializer tries to load the full reflection implementation by
 * name and falls back to the basic ReflectionFactory when loading or casting fails. Each helper
 * creates a class reference and wraps it with its type arguments and a false final flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TypeFactory {
   public static final ReflectionFactory reflectionFactory;
   public static final KotlinClass[] emptyTypeArguments;

   static {
      ReflectionFactory factory = null;
      try {
         factory = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
         // Full reflection is unavailable; the basic factory is used instead.
      }

      // After this line reflectionFactory is never null, which the getClass() calls below rely on.
      reflectionFactory = factory == null ? new ReflectionFactory() : factory;
      emptyTypeArguments = new KotlinClass[0];
   }

   public static KotlinClassReference createKClass(Class javaClass) {
      // getClass() only checks the factory for null; the class reference is built directly
      // whichever factory was loaded.
      reflectionFactory.getClass();
      return new KotlinClassReference(javaClass);
   }

   public static KotlinTypeReference createListType(KotlinTypeProjection argument) {
      KotlinClassReference classifier = createKClass(List.class);
      List arguments = Collections.singletonList(argument);
      reflectionFactory.getClass();
      return new KotlinTypeReference(classifier, arguments, false);
   }

   public static KotlinTypeReference createMapType(KotlinTypeProjection keyArgument, KotlinTypeProjection valueArgument) {
      KotlinClassReference classifier = createKClass(Map.class);
      // Arguments keep key-then-value order.
      List arguments = Arrays.asList(new KotlinTypeProjection[]{keyArgument, valueArgument});
      reflectionFactory.getClass();
      return new KotlinTypeReference(classifier, arguments, false);
   }

   public static KotlinTypeReference createSimpleType(Class javaClass) {
      KotlinClassReference classifier = createKClass(javaClass);
      // A plain class has no type arguments, so the shared empty list is used.
      List arguments = Collections.EMPTY_LIST;
      reflectionFactory.getClass();
      return new KotlinTypeReference(classifier, arguments, false);
   }
}
