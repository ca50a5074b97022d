package unnamed;

/**
 * Exposes two operands, a state, queries and an emptiness check.
 */
public interface Store
{
  StoreResult query(StoreQuery query);

  Operand first();

  StoreState state();

  Operand second();

  boolean isEmpty();
}
