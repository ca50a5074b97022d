/*
 * Converts a Call into another result type, and Factory picks the adapter from a return type and
 * annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {

   Type getResponseType();

   Object adapt(Call call);

   public abstract static class Factory {

      public abstract CallAdapter get(Type returnType, Annotation[] annotations);
   }
}
