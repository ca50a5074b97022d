/*
 * Resolves a host name to all its addresses through InetAddress.getAllByName and returns them as a
 * list. A NullPointerException from the lookup is wrapped as the cause of an UnknownHostException.
 * Both exceptions are rethrown unchecked through sneakyThrow, because lookup declares no checked
 * exception.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDnsResolver implements DnsResolver {
    @Override
    public final List<InetAddress> lookup(String str) {
        try {
            InetAddress[] allByName = InetAddress.getAllByName(str);
            return ArrayUtils.toList(allByName);
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
            unknownHostException.initCause(e);
            throw SystemDnsResolver.<RuntimeException>sneakyThrow(unknownHostException);
        } catch (UnknownHostException e) {
            throw SystemDnsResolver.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the exception leaves with its real type. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
