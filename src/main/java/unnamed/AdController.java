package unnamed;

/**
 * The calculator screen's ad component, bound in both layouts; the banner itself comes from
 * ViewControlFactory.
 */
public class AdController {
}
