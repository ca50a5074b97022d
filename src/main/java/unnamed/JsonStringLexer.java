/*
 * Lexes JSON held in a String by scanning characters from currentPosition. skipWhitespace moves
 * past spaces, tabs, line breaks and both comment styles, then stores the new position. peekByte,
 * readByte, isNextValue and consume each call it first and then inspect the character at the
 * returned position. A position of -1 is treated like the end of input.
 */
package unnamed;

public final class JsonStringLexer extends JsonLexer
{
    public JsonStringLexer(final String source) {
        super(source);
    }

    @Override
    public final byte peekByte() {
        final int position = this.skipWhitespace();
        byte token;
        if (position < this.source.length() && position != -1) {
            this.currentPosition = position;
            token = JsonChars.toByte(this.source.charAt(position));
        }
        else {
            // At the end of input or at -1, the token 10 is returned and the position is not
            // changed.
            token = 10;
        }
        return token;
    }

    @Override
    public final byte readByte() {
        final int position = this.skipWhitespace();
        byte token;
        if (position < this.source.length() && position != -1) {
            // Unlike peekByte, this moves one past the character it returns.
            this.currentPosition = position + 1;
            token = JsonChars.toByte(this.source.charAt(position));
        }
        else {
            token = 10;
        }
        return token;
    }

    @Override
    public final int skipWhitespace() {
        int position = this.currentPosition;
        if (position == -1) {
            return position;
        }
        while (true) {
            final String source = this.source;
            if (position >= source.length()) {
                break;
            }
            final char ch = source.charAt(position);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                if (ch != '/') {
                    break;
                }
                final int next = position + 1;
                // A lone '/' at the end stops skipping, so the caller sees it as a token.
                if (next >= source.length()) {
                    break;
                }
                final char nextChar = source.charAt(next);
                if (nextChar == '*') {
                    // block comment: continue after the closing "*/"
                    position += 2;
                    position = SubstringHelper.indexOf(source, "*/", position, false, 4);
                    if (position == -1) {
                        // An unterminated block comment moves the position to the end before
                        // failing.
                        this.currentPosition = source.length();
                        JsonErrors.fail$default(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                    position += 2;
                    continue;
                }
                // A '/' followed by any other character is left for the caller.
                if (nextChar != '/') {
                    break;
                }
                // line comment: continue after the line break
                position += 2;
                position = SubstringHelper.indexOf(source, '\n', position, 4);
                // A line comment with no line break runs to the end of input.
                if (position == -1) {
                    position = source.length();
                    continue;
                }
            }
            // Steps past whitespace, or past the line break that ends a line comment.
            position++;
        }
        this.currentPosition = position;
        return position;
    }

    @Override
    public final boolean isNextValue() {
        final int position = this.skipWhitespace();
        boolean b = false;
        if (position < this.source.length() && position != -1) {
            b = true;
            // A comma, colon, ']' or '}' ends a value rather than starting one, so these give
            // false.
            switch (this.source.charAt(position)) {
                case 44:
                case 58:
                case 93:
                case 125: {
                    b = false;
                    break;
                }
            }
        }
        return b;
    }

    @Override
    public final void consume(final char ch) {
        final int position = this.skipWhitespace();
        if (position >= this.source.length() || position == -1) {
            // At the end of input the position becomes -1 before expected is called.
            this.currentPosition = -1;
            this.expected(ch);
            throw null;
        }
        else {
            final char current = this.source.charAt(position);
            // The position advances past the character even when it does not match.
            this.currentPosition = position + 1;
            if (current != ch) {
                this.expected(ch);
                throw null;
            }
        }
    }
}
