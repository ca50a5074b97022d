package unnamed;

public final class JsonEscaper {
    public static final byte[] ESCAPE_FLAGS = new byte[93];
    public static final String[] ESCAPES = new String[93];

    static {
        for (int i = 0; i < 32; i++) {
            ESCAPES[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        }

        ESCAPES[34] = "\\\"";
        ESCAPES[92] = "\\\\";
        ESCAPES[9] = "\\t";
        ESCAPES[8] = "\\b";
        ESCAPES[10] = "\\n";
        ESCAPES[13] = "\\r";
        ESCAPES[12] = "\\f";

        for (int i = 0; i < 32; i++) {
            ESCAPE_FLAGS[i] = 1;
        }

        ESCAPE_FLAGS['"'] = '"';
        ESCAPE_FLAGS['\\'] = '\\';
        ESCAPE_FLAGS['\t'] = 't';
        ESCAPE_FLAGS['\b'] = 'b';
        ESCAPE_FLAGS['\n'] = 'n';
        ESCAPE_FLAGS['\r'] = 'r';
        ESCAPE_FLAGS['\f'] = 'f';
    }

    public static final void escapeInto(String value, StringBuilder sb) {
        value.getClass();
        sb.append('"');
        int length = value.length();
        int start = 0;
        for (int i = 0; i < length; i++) {
            char ch = value.charAt(i);
            if (ch < ESCAPES.length && ESCAPES[ch] != null) {
                sb.append(value, start, i);
                sb.append(ESCAPES[ch]);
                start = i + 1;
            }
        }
        if (start != 0) {
            sb.append(value, start, value.length());
        } else {
            sb.append(value);
        }
        sb.append('"');
    }

    public static final char hexDigit(int i) {
        int val = i & 15;
        // 'W' plus 10 is 'a', so 10 to 15 become lowercase a to f.
        return (char) (val < 10 ? '0' + val : 'W' + val);
    }
}
