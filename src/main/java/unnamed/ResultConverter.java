package unnamed;

/**
 * Turns a ResultData into an object of any type.
 */
public interface ResultConverter extends Converter {
    Object convert(ResultData result);
}
