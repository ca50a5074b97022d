package unnamed;

/**
 * Service the runtime registers; what it offers did not survive.
 */
public interface RegisteredService {
}
