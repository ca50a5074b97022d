package unnamed;

/**
 * Registered by AppServicesModule under its own type.
 */
public class ClipboardService {
}
