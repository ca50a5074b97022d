/*
 * Converts one value into another, with a factory type whose lookups return null unless a subclass
 * overrides them.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {
  abstract class ConverterFactory {
      public Converter<ResponsePayload, ?> bodyConverterFor(
              Type type, Annotation[] annotations, ApiClient retrofit) {
          // Null here means this factory offers no body converter for the given type.
          return null;
      }

    public Converter converterFor(Type type, Annotation[] annotations) {
      return null;
    }
  }

  T convert(F value) ;

}
