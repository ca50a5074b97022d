package unnamed;

/**
 * An entry of a theme-catalogue row's table; the built-in rows have none.
 */
public class TableEntry {
}
