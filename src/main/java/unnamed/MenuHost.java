/*
 * Contract for an object on which menu providers can be added and removed.
 */
package unnamed;

public interface MenuHost {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
