/*
 * Encodes map entries: accept is called once for each key and once for each value, and the tag
 * field carries the key between the two calls until the value is stored in nodes. newNode wraps
 * the collected nodes in a ListNode.
 */
package unnamed;

import java.util.Objects;

public final class TaggedSink extends TreeEncoderBase {
    public String tag;
    public boolean awaitingTag = true;

    public TaggedSink(TreeFormat format, Function1<? super Node, Unit> nodeConsumer) {
        super(Objects.requireNonNull(format), Objects.requireNonNull(nodeConsumer));
    }

    @Override
    public final Node newNode() {
        return new ListNode(this.nodes);
    }

    @Override
    public final void accept(Node node, String str) {
        // The str argument is only null-checked; the key comes from the preceding node, not from
        // str.
        str.getClass();
        node.getClass();
        // Entries alternate: a primitive key first, then its value
        if (this.awaitingTag) {
            // Only ValueNode keys are accepted; list and array keys throw an invalid-key error,
            // and any other node type goes to Unreachable.fail.
            if (node instanceof ValueNode) {
                this.tag = ((ValueNode) node).getContent();
                this.awaitingTag = false;
                return;
            } else if (node instanceof ListNode) {
                throw IntentExtras2.invalidKey(NodeKinds.descriptor);
            } else if (node instanceof ArrayNode) {
                throw IntentExtras2.invalidKey(NodeTypes.unsupported);
            } else {
                Unreachable.fail();
                return;
            }
        }
        String currentTag = this.tag;
        // Reached only if a value arrives before any key has been set; throwUninitialized reports
        // the missing tag.
        if (currentTag == null) {
            NullChecks.throwUninitialized("tag");
            throw null;
        }
        this.nodes.put(currentTag, node);
        this.awaitingTag = true;
    }
}
