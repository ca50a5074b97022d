/*
 * Declares nothing of its own, so it relies entirely on what Tutorial provides.
 */
package unnamed;

public class NoOpCallbacks implements Tutorial {
}
