/*
 * On a click, logs one of two analytics events chosen by the flag given at construction. It then
 * has the updater's page transitions show the held layout's view under its key with immediate
 * priority.
 */
package unnamed;

import java.util.function.Consumer;

public final class ThemeApplyAction implements Consumer<ClickSource> {
    public final LayoutUpdater layoutUpdater;
    public final boolean enabled;
    public final LayoutHolder screenLayout;

    public ThemeApplyAction(LayoutUpdater themeManager, boolean enabled, LayoutHolder mainScreenLayout) {
        this.layoutUpdater = themeManager;
        this.enabled = enabled;
        this.screenLayout = mainScreenLayout;
    }

    @Override
    public final void accept(ClickSource clickSource) {
        LayoutUpdater themeManager = this.layoutUpdater;
        themeManager.eventSink.logEvent(this.enabled ? AnalyticsEvents.stepsClose : AnalyticsEvents.nearestDenominatorClose);
        LayoutHolder mainScreenLayout = this.screenLayout;
        Key key = mainScreenLayout.getKey();
        themeManager.pageTransitions.show(mainScreenLayout.getView(), key, Priority.Immediate);
    }
}
