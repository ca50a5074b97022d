package unnamed;

/**
 * The feedback service of the calculator screen; AppServicesModule registers ActivityRestartHandler for it.
 */
public interface FeedbackService {
}
