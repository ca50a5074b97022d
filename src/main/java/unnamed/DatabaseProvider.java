/*
 * Gives the ServiceProvider that stands for the app's database.
 */
package unnamed;

public interface DatabaseProvider {
    ServiceProvider getDatabase();
}
