/*
 * An adapter built with KeyBinding.DEFAULT that resolves each item by asking the Lifecycle2 source
 * for its own adapter item.
 */
package unnamed;

public class DefaultPlatformAdapter extends PlatformAdapterBase {
    public DefaultPlatformAdapter(LayoutBuilder layoutBuilder) {
        super(layoutBuilder, KeyBinding.DEFAULT);
    }

    @Override
    public final AdapterItem resolveItem(Lifecycle2 source) {
        return source.getAdapterItem();
    }
}
