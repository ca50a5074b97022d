package unnamed;

/**
 * The label under the display: its kind and the two operands it names.
 */
public interface Store
{
  PlaceholderText query(Navigator navigator);

  Collection2 getFirst();

  ActionType getAll();

  Collection2 getLast();

  boolean isEmpty();
}
