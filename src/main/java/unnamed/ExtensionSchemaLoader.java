/*
 * Holds a shared default registry and, when the class loads, tries to create the full extension
 * schema by reflection. If that class or its no-argument constructor cannot be used, the exception
 * is swallowed and extensionSchema stays null.
 */
package unnamed;

public final class ExtensionSchemaLoader {
    public static final androidx.datastore.preferences.protobuf.l<?> extensionSchema;
    public static final androidx.datastore.preferences.protobuf.m defaultRegistry =
            new androidx.datastore.preferences.protobuf.m();
    
    static {
        // Makes sure the schema support class is initialized first
        SchemaSupport support = SchemaSupport.INSTANCE;
        androidx.datastore.preferences.protobuf.l loaded = null;
        try {
            loaded = (androidx.datastore.preferences.protobuf.l) Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        extensionSchema = loaded;
    }
}
