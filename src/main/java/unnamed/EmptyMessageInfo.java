/*
 * A MessageInfo with nothing in it: not message-set wire format, and null for both syntax and
 * default instance.
 */
package unnamed;

public final class EmptyMessageInfo implements MessageInfo {
    @Override
    public final boolean isMessageSetWireFormat() {
        return false;
    }

    @Override
    public final SyntaxKind getSyntax() {
        return null;
    }

    @Override
    public final MessageTemplate getDefaultInstance() {
        return null;
    }
}
