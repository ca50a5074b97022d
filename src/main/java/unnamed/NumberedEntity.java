/*
 * Collection2 that exposes a number string and returns a NumberedEntity for a given OptionalSize
 * precision.
 */
package unnamed;

public interface NumberedEntity extends Collection2
{
    String getNumber();

    NumberedEntity withParams(final OptionalSize precision);
}
