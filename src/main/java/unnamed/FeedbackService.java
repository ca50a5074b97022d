package unnamed;

/**
 * The feedback service of the calculator screen; AppServicesModule registers ActivityRestartHandler for it.
 * onReady shows the help page.
 */
public interface FeedbackService {
    void onEvent(LayoutContext layout, LayoutHost layoutHost);

    void onReady();
}
