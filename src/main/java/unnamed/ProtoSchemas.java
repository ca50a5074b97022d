/*
 * Holds two map-field schema instances created once, when the class loads. The full schema is
 * built by reflection and stays null when that class cannot be found or instantiated. The lite
 * schema is always created.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ProtoSchemas {
  public static final androidx.datastore.preferences.protobuf.x fullSchema;
  public static final androidx.datastore.preferences.protobuf.y liteSchema;

  static {
    ProtobufRuntime runtime = ProtobufRuntime.INSTANCE;
    // The full schema is only available when the full protobuf runtime is present
    androidx.datastore.preferences.protobuf.x schema = null;
    try {
      Class<?> cls = Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull");
      Constructor<?> declaredConstructor = cls.getDeclaredConstructor(null);
      schema = (androidx.datastore.preferences.protobuf.x) declaredConstructor.newInstance(null);
    } catch (Exception ignored) { }
    fullSchema = schema;
    liteSchema = new androidx.datastore.preferences.protobuf.y();
  }
}
