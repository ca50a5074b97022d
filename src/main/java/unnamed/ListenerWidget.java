/*
 * Adds nothing to DefaultListenerBase and only gives it another type.
 */
package unnamed;

public class ListenerWidget extends DefaultListenerBase {
}
