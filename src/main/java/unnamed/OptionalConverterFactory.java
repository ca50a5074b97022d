/*
 * Retrofit converter factory for responses declared as Optional<T>. It asks Retrofit for the
 * converter of T and wraps that converter's result in an Optional.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends Converter.Factory {
   public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

   @Override
   public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      Class<?> rawType = Utils.getRawType(type);
      Converter<ResponseBody, ?> converter;
      // Returning null tells Retrofit this factory does not handle the type, so the next factory
      // is tried.
      if (rawType != Optional.class) {
         converter = null;
      } else {
         ParameterizedType parameterizedType = (ParameterizedType)type;
         // The inner type is the upper bound of the first type argument, so Optional<? extends
         // User> delegates to the User converter.
         Type valueType = Utils.getParameterUpperBound(0, parameterizedType);
         Converter delegate = retrofit.responseBodyConverter(valueType, annotations);
         converter = new OptionalConverter<>(delegate);
      }

      return converter;
   }

   public static final class OptionalConverter<T> implements Converter {
      public final Converter<ResponseBody, T> delegate;

      public OptionalConverter(Converter<ResponseBody, T> delegate) {
         this.delegate = delegate;
      }

      @Override
      public final Object convert(Object value) {
         ResponseBody body = (ResponseBody)value;
         Object converted = this.delegate.convert(body);
         // A null conversion result becomes Optional.empty() instead of null.
         return Optional.ofNullable(converted);
      }
   }
}
