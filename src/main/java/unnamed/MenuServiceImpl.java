/*
 * Implements MenuService and declares no members of its own.
 */
package unnamed;

public class MenuServiceImpl implements MenuService {
}
