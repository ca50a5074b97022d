/*
 * Helpers for text output. escape renders a protobuf ByteString as a C-style escaped string.
 * safeToString gives a continuation's string plus an identity hash, falling back to the class name
 * if toString throws. As a ValueEvaluator, the class linearly interpolates between two ints.
 */
package unnamed;

public final class ProtoTextUtil implements ValueEvaluator {
    public static final ProtoTextUtil INSTANCE = new ProtoTextUtil();

    /**
     * Quote, apostrophe and backslash get a leading backslash, and bytes 7 to 13 use their letter
     * escapes. Other bytes from 32 to 126 are copied unchanged, and everything else becomes a
     * three-digit octal escape.
     */
    public static String escape(final androidx.datastore.preferences.protobuf.f byteString) {
        final StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); ++i) {
            final byte d = byteString.d(i);
            if (d == 34) {
                sb.append("\\\"");
            }
            else if (d == 39) {
                sb.append("\\'");
            }
            else if (d != 92) {
                switch (d) {
                    default: {
                        if (d < 32 || d > 126) {
                            // Non-printable bytes are written as a three-digit octal escape
                            sb.append('\\');
                            // Byte 1 gives \001 and byte -128 gives \200. The masks drop the
                            // sign-extension bits of the signed byte, so -1 gives \377.
                            sb.append((char)((d >>> 6 & 0x3) + 48));
                            sb.append((char)((d >>> 3 & 0x7) + 48));
                            sb.append((char)((d & 0x7) + 48));
                            break;
                        }
                        sb.append((char)d);
                        break;
                    }
                    case 13: {
                        sb.append("\\r");
                        break;
                    }
                    case 12: {
                        sb.append("\\f");
                        break;
                    }
                    case 11: {
                        sb.append("\\v");
                        break;
                    }
                    case 10: {
                        sb.append("\\n");
                        break;
                    }
                    case 9: {
                        sb.append("\\t");
                        break;
                    }
                    case 8: {
                        sb.append("\\b");
                        break;
                    }
                    case 7: {
                        sb.append("\\a");
                        break;
                    }
                }
            }
            else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    public static final String identityHashHex(final Object o) {
        // Uses the identity hash, in hex, which does not depend on any overridden hashCode.
        return Integer.toHexString(System.identityHashCode(o));
    }

    public static final String safeToString(final Continuation2 obj) {
        if (obj instanceof DebugContinuation) {
            return obj.toString();
        }
        Object result;
        // Appending obj calls its toString, which may throw. Any failure is captured as an
        // Outcome.Failure instead of propagating.
        try {
            final int marker = Outcome.MARKER;
            final StringBuilder sb = new StringBuilder();
            sb.append(obj);
            sb.append('@');
            sb.append(identityHashHex(obj));
            result = sb.toString();
        }
        catch (final Throwable t) {
            final int marker = Outcome.MARKER;
            result = new Outcome.Failure(t);
        }
        // On failure, falls back to the class name plus the identity hash, without calling obj's
        // toString again.
        if (Outcome.exceptionOrNull(result) != null) {
            return obj.getClass().getName() + '@' + identityHashHex(obj);
        }
        return (String)result;
    }

    @Override
    public Object evaluate(final float n, final Object o, final Object o2) {
        // Computes start + n*(end - start) and truncates it to int. n 0.5 between 10 and 20 gives
        // 15; n 0.25 between 0 and 7 gives 1.75, truncated to 1.
        final int intValue = (int)o;
        return (int)(n * ((int)o2 - intValue) + intValue);
    }
}
