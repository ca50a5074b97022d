/*
 * An empty HandlerContract implementation that declares no members of its own.
 */
package unnamed;

public class DefaultHandler implements HandlerContract {
}
