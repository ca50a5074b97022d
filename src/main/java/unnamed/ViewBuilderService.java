package unnamed;

/**
 * A service of the screen container, bound to ViewBuilderServiceImpl.
 */
public interface ViewBuilderService {
}
