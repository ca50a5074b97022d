package unnamed;

/**
 * The character of the thousands separator the settings store (1 none, 2 comma, 3 space, 4 point,
 * 5 apostrophe); none has no character.
 */
public final class GroupingSeparators {
    public static char toChar(int separator) {
        switch (separator) {
            case 2:
                return ',';
            case 3:
                return ' ';
            case 4:
                return '.';
            case 5:
                return '\'';
            default:
                return '\u0000';
        }
    }
}
