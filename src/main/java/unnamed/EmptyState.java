/*
 * Config source with no config whose only state is the active flag; toString shows it as
 * Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements ConfigSource {
   public final boolean active;

   public EmptyState(final boolean active) {
      this.active = active;
   }

   @Override
   public final AlwaysTrueSelfItem config() { return null; }

   @Override
   public final boolean isActive() {
      return active;
   }

   @Override
   public final String toString() {
      return UnsupportedCloseableHandler.appendAndBuild(new StringBuilder("Empty{"), active ? "Active" : "New", '}');
   }
}
