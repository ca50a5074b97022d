package unnamed;

/**
 * How the grand total indicator shows: off, without the value, or with it.
 */
public enum TapeStatus {
    OFF,
    WITHOUT_VALUE,
    WITH_VALUE
}
