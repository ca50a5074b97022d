package unnamed;

/**
 * The registered implementation of ModuleI.
 */
public class ModuleIProvider implements ModuleI {
}
