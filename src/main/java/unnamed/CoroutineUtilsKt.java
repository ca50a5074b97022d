/*
 * Two static helpers. One builds a StackTraceElement for a suspended continuation from its
 * CoroutineDebugInfo annotation and its private label field; the other reads an InputStream to its
 * end into a byte array. The two handler constants are created at class load, and neither helper
 * uses them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public final class CoroutineUtilsKt {
   public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();
   public static final FallbackHandler FALLBACK_HANDLER = new FallbackHandler();

   /**
    * Returns null when the class lacks the annotation or its version is below 1. The stored label
    * minus one indexes lineNumbers, so label 3 reads lineNumbers[2]; a label of 0, a null or
    * non-Integer value, or any reflection failure gives line number -1.
    */
   public static final StackTraceElement getCoroutineStackTraceElement(ContinuationBase continuation) {
      CoroutineDebugInfo debugInfo = continuation.getClass().getAnnotation(CoroutineDebugInfo.class);
      if (debugInfo == null) {
         return null;
      } else if (debugInfo.version() < 1) {
         return null;
      } else {
         int lineNumber = -1;
         int label = 0;
         // Labelless continuations keep label 0 and so report lineNumbers[0].
         if (!(continuation instanceof LabellessContinuation)) {
            try {
               Field labelField = continuation.getClass().getDeclaredField("label");
               labelField.setAccessible(true);
               Object value = labelField.get(continuation);
               Integer boxedLabel;
               if (value instanceof Integer) {
                  boxedLabel = (Integer)value;
               } else {
                  boxedLabel = null;
               }

               if (boxedLabel != null) {
                  label = boxedLabel.intValue();
               }

               label = label - 1;
            } catch (Exception e) {
               label = -1;
            }
         }

         if (label >= 0) {
            lineNumber = debugInfo.lineNumbers()[label];
         }

         // A known module name makes the class "module/class"; otherwise the bare class name is
         // used.
         String moduleName = ModuleNameResolver.getModuleName(continuation);
         String className;
         if (moduleName == null) {
            className = debugInfo.className();
         } else {
            className = moduleName + "/" + debugInfo.className();
         }

         return new StackTraceElement(className, debugInfo.methodName(), debugInfo.sourceFile(), lineNumber);
      }
   }

   /**
    * Reads 8192 bytes at a time until read returns a negative count; the output starts at the
    * larger of 8192 and the reported available size. An empty stream yields an empty array, and
    * the stream is left open.
    */
   public static final byte[] readAllBytes(InputStream stream) throws IOException {
      ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, stream.available()));
      byte[] buffer = new byte[8192];
      int read;
      if ((read = stream.read(buffer)) < 0) {
         return output.toByteArray();
      } else {
         do {
            output.write(buffer, 0, read);
         } while ((read = stream.read(buffer)) >= 0);

         return output.toByteArray();
      }
   }
}
