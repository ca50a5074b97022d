/*
 * Reflection helpers over java.lang.reflect.Type: they find a collection's element type, compare
 * types structurally across Class and generic forms, reduce a type to its raw Class and build a
 * List type. getCollectionElementType relies on getRawType2 and the resolver to locate the
 * Collection supertype. equals2 recurses through owners, array components and bounds.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class TypeUtils {
   public static Type getCollectionElementType(final Type context) {
      if (!(Collection.class.isAssignableFrom(Collection.class))) {
         UnsupportedCloseableHandler.fail();
         return null;

      } else {
         // Resolves the Collection supertype of context in terms of context's own arguments; for
         // example, ArrayList<String> gives Collection<String>.
         Type elementType = TypeResolver.resolve(context, getRawType2(context),
                 TypeResolver.getGenericSupertype(context, getRawType2(context), Collection.class),
                 new LinkedHashSet<>());
         // A wildcard such as ? extends Collection<Foo> is replaced by its first upper bound
         // before its arguments are read.
         if (elementType instanceof WildcardType) {
            elementType = ((WildcardType) elementType).getUpperBounds()[0];
         }

         if (elementType instanceof ParameterizedType) {
            return ((ParameterizedType) elementType).getActualTypeArguments()[0];
         } else {
            // A raw collection with no type arguments falls back to Object.
            return Object.class;
         }
      }
   }
   /**
    * Returns true if {@code a} and {@code b} are equal.
    */
   public static boolean equals2(Type a, Type b) {
      if (a == b) {
         // also handles (a == null && b == null)
         return true;

      } else if (a instanceof Class) {
         // Class already specifies equals().
         if (b instanceof GenericArrayType) {
            return equals2(((Class) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
         }
         return a.equals(b);

      } else if (a instanceof ParameterizedType) {
         if (!(b instanceof ParameterizedType)) {
            return false;
         }
         ParameterizedType pa = (ParameterizedType) a;
         ParameterizedType pb = (ParameterizedType) b;
         Type[] saTypeArguments;
         Type[] sbTypeArguments;
         // The resolver's own implementation exposes its typeArguments field directly; other
         // implementations are read through getActualTypeArguments.
         if (pa instanceof TypeResolver.ParameterizedTypeImpl) {
            saTypeArguments = ((TypeResolver.ParameterizedTypeImpl) pa).typeArguments;
         } else {
            saTypeArguments = pa.getActualTypeArguments();
         }
         if (pb instanceof TypeResolver.ParameterizedTypeImpl) {
            sbTypeArguments = ((TypeResolver.ParameterizedTypeImpl) pb).typeArguments;
         } else {
            sbTypeArguments = pb.getActualTypeArguments();
         }
         // Owners go through equals2, but the argument arrays are compared with Arrays.equals,
         // which calls each element's own equals.
         return equals2(pa.getOwnerType(), pb.getOwnerType()) &&
                 pa.getRawType().equals(pb.getRawType()) &&
                 Arrays.equals(saTypeArguments, sbTypeArguments);

      } else if (a instanceof GenericArrayType) {
         // Mirrors the Class-versus-GenericArrayType case above, so either argument order gives
         // the same answer.
         if (b instanceof Class) {
            return equals2(((Class) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
         }
         if (!((b instanceof GenericArrayType))) {
            return false;
         } else {
            GenericArrayType ga = ((GenericArrayType) a);
            GenericArrayType gb = ((GenericArrayType) b);
            return equals2(ga.getGenericComponentType(), gb.getGenericComponentType());
         }

      } else if (a instanceof WildcardType) {
         if (!(b instanceof WildcardType)) {
            return false;
         }
         WildcardType wa = ((WildcardType) a);
         WildcardType wb = ((WildcardType) b);
         // Wildcards match only when both the upper and the lower bound arrays are equal element
         // by element.
         return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds()) &&
                 Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());

      } else if (a instanceof TypeVariable) {
         if (!(b instanceof TypeVariable)) {
            return false;
         }
         TypeVariable<?> va = ((TypeVariable) a);
         TypeVariable<?> vb = ((TypeVariable) b);
         // Type variables match when they come from the identical generic declaration and share a
         // name.
         return va.getGenericDeclaration() == vb.getGenericDeclaration()
                 && va.getName().equals(vb.getName());

      } else {
         // Any other Type implementation, or a null a with a non-null b, is unequal.
         return false;
      }
   }

   /**
    * Returns the raw (non-generic) type for the given type.
    */
   public static Class<?> getRawType2(Type type) {
      if (type instanceof Class) {
         // type is a normal class.
         return (Class<?>) type;

      } else if (type instanceof ParameterizedType) {
         ParameterizedType parameterizedType = (ParameterizedType) type;
         return (Class<?>) parameterizedType.getRawType();

      } else if (type instanceof GenericArrayType) {
         Type componentType = ((GenericArrayType) type).getGenericComponentType();
         // Builds a zero-length array of the raw component type to obtain its array class; for
         // example, List<String>[] gives List[].class.
         return Array.newInstance(getRawType2(componentType), 0).getClass();

      } else if (type instanceof TypeVariable) {
         // we could use the variable's bounds, but that won't work if there are multiple. having a raw
         // type that's more general than necessary is okay
         return Object.class;

      } else if (type instanceof WildcardType) {
         // Uses the first upper bound, which for ? super T is Object.
         return getRawType2(((WildcardType) type).getUpperBounds()[0]);
      }
      // Reached for null or an unknown Type implementation; the message names the value and its
      // class, or the word null.
      CommonUtils.throwIllegalArgumentWith(type, "Expected a Class, ParameterizedType, or GenericArrayType, but <", "> is of type ", type == null ? "null" : type.getClass().getName());
      return null;
   }

   public static TypeResolver.ParameterizedTypeImpl listTypeOf(Type... elementTypes) {
      // With at least one element type, builds a List type with no owner, so
      // listTypeOf(String.class) is List<String>; an empty call fails with a message naming List.
      if (elementTypes.length != 0) return new TypeResolver.ParameterizedTypeImpl(null, List.class, elementTypes);
      Strings.failWith(List.class, "Missing type arguments for ");
      return null;
   }


}
