/*
 * Stateless class with a shared INSTANCE, though new instances can still be created.
 */
package unnamed;

public class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
    
    public EmptyHolder() {
    }
    
}
