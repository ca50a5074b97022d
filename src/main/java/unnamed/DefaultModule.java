/*
 * A Module with no members of its own, so it has only what Module itself provides by default.
 */
package unnamed;

public class DefaultModule implements Module {
}
