/*
 * Dispatches on inputType. Type 0 converts a Map entry's value to snake case, giving an empty
 * string for a null value. Any other type treats the argument as a CorruptionException and returns
 * what the Firebase sessions main module companion produces for it.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.util.Map;

public final class DispatchingFunction implements Function1 {
   public final int inputType;

   public DispatchingFunction(int i) {
      this.inputType = i;
   }

   @Override
   public final Object invoke(final Object dispatched) {
      switch (this.inputType) {
         case 0: {
            final Map.Entry<String, String> entry = (Map.Entry<String, String>) dispatched;
            entry.getClass();
            String str = entry.getValue();
            return str != null ? KeyValueBuilder2.toSnakeCase(str) : "";
         }
         default: {
            final CorruptionException exception = (CorruptionException) dispatched;
            return FirebaseSessionsComponent.MainModule.Companion.c(exception);
         }
      }
   }
}
