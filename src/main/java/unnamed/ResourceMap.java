package unnamed;

/**
 * Finds resource ids by name in R classes, the last given first (the flavour's resources over the
 * shared ones). A name found in none of them is recorded in ErrorLog.missingResources and gives 0.
 */
public class ResourceMap implements GestureProvider {
    public final Class<?>[] resourceClasses;

    public ResourceMap(Class<?>... resourceClasses) {
        this.resourceClasses = resourceClasses;
    }

    @Override
    public int getResourceId(ResourceKind kind, String name) {
        String type = kind == ResourceKind.Text ? "string" : "drawable";
        for (int i = resourceClasses.length - 1; i >= 0; i--) {
            try {
                Class<?> typeClass = Class.forName(resourceClasses[i].getName() + "$" + type);
                return typeClass.getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                // Not in this R class: the next one is tried.
            }
        }
        synchronized (ErrorLog.missingResources) {
            if (!ErrorLog.missingResources.contains(name)) {
                ErrorLog.missingResources.add(name);
            }
        }
        return 0;
    }
}
