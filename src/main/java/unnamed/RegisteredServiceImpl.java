package unnamed;

/**
 * The registered implementation of RegisteredService.
 */
public class RegisteredServiceImpl implements RegisteredService {
}
