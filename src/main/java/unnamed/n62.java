package unnamed;

public interface n62<T> extends p62, l62, o62 {
    String a();

    String d();

    /**
     * Takes Object rather than T, so any value can be tested.
     */
    boolean g(Object value);

    @Override
    int hashCode();
}
