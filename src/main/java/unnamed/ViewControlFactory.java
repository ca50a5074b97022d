/*
 * Produces the banner control factory for a screen. If the DiscountService resolved from the
 * container is disabled, it returns the registry's NullControlFactory. Otherwise it builds a
 * BannerControlFactory from the registry's activity and hooks, the holder's configuration and a
 * PromoBannerFactory. It then wraps the banner's root view and, unless that view's control id
 * already equals the banner key's name, attaches a banner-keyed ControlSlot and starts a
 * very-low-priority image load for it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ViewControlFactory implements ResultProducer {
    public final AdRequestHolder requestHolder;
    public final ManagedContainer container;

    public ViewControlFactory(AdRequestHolder screenOptimizer, ManagedContainer lifecycleOwnerContainer) {
        this.requestHolder = screenOptimizer;
        this.container = lifecycleOwnerContainer;
    }

    @Override
    public final Object produce(ComponentLookup registry) {
        ManagedContainer.ContainerResolver resolver = this.container.resolver;
        if (!resolver.resolve(DiscountService.class).isEnabled()) {
            return (ControlFactory) registry.get(NullControlFactory.class);
        }
        Activity activity = registry.get(Activity.class);
        AppHooks hooks = registry.get(AppHooks.class);
        PromoBannerFactory viewControlFactory = resolver.resolve(PromoBannerFactory.class);
        BannerControlFactory bannerFactory = new BannerControlFactory(activity, requestHolder.createConfiguration(), viewControlFactory, hooks);
        // The resolved activity host's gesture handler must be a ThemeManager; its element sets,
        // session context and resource loader serve the slot below.
        ThemeManager resolver2 = (ThemeManager) ((ActivityHost) resolver.resolve(Activity.class)).getGestureHandler();
        AndroidViewWrapper viewControl = new AndroidViewWrapper(bannerFactory.rootView);
        Key key = ControlKeys.BANNER;
        resolver2.getClass();
        View view = viewControl.view;
        // A banner without a root view is reported, and null comes back instead of a factory.
        if (view == null) {
            ErrorLog.report("Invalid control type passed in.");
            return null;
        }
        // A view whose id already equals the banner key's name gets the factory back with no slot
        // and no load.
        if (viewControl.getControlId().equals(key.name)) {
            return bannerFactory;
        }
        ElementSet elements = resolver2.getElements(viewControl);
        // An existing ControlSlot in the view's element set is reused, so repeated calls add no
        // second slot; its key is set again on each call.
        ControlSlot slot = (ControlSlot) elements.find(ControlSlot.class);
        if (slot == null) {
            slot = new ControlSlot(resolver2.sessionHelper.context, view);
            elements.add(slot);
        }
        slot.key = key;
        resolver2.resourceLoader.load(new SlotLoadedCallback(slot), new SlotAction(slot, 0), ResourceCategory.ImageView, LoadPriority.VeryLow);
        return bannerFactory;
    }
}
