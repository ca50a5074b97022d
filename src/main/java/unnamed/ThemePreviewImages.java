package unnamed;

/**
 * The theme preview images, found by name among the app's drawables.
 */
public class ThemePreviewImages implements ImageProvider {
    public final GestureProvider resources;

    public ThemePreviewImages(GestureProvider resources) {
        this.resources = resources;
    }

    @Override
    public int getImage(String name) {
        return resources.getResourceId(ResourceKind.Drawable, name);
    }
}
