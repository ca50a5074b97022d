/*
 * An item that always reports itself active and serves as its own configuration source.
 */
package unnamed;

public final class AlwaysTrueSelfItem extends ItemBase implements ConfigSource {
   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final AlwaysTrueSelfItem config() {
      return this;
   }
}
