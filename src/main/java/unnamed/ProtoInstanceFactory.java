/*
 * Makes a message by casting the argument to GeneratedMessageLite and returning the result of its
 * l method; any other argument type fails the cast.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProtoInstanceFactory implements ProtoMessageFactory {
    @Override // unnamed.ProtoMessageFactory
    public final GeneratedMessageLite newInstance(Object obj) {
        return ((GeneratedMessageLite) obj).l();
    }
}
