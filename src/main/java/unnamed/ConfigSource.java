/*
 * Gives access to a config item and a flag that says whether the source is active.
 */
package unnamed;

public interface ConfigSource {
   AlwaysTrueSelfItem config();

   boolean isActive();
}
