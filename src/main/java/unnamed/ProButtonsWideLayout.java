package unnamed;

/**
 * The pro buttons of the alternate layout; shown or hidden with the pro buttons setting.
 */
public interface ProButtonsWideLayout extends LayoutHost {
}
