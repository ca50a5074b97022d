package unnamed;

/**
 * The screen container's ViewBuilderService.
 */
public class ViewBuilderServiceImpl implements ViewBuilderService {
}
