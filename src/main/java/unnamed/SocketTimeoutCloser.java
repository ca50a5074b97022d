/*
 * Timeout handler that closes the socket when its timeout fires, logging close failures instead of
 * passing them on, and wraps I/O errors as SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/** Timeout handling. */
public final class SocketTimeoutCloser extends AbstractTimeout {
    public final Socket socket;

    public SocketTimeoutCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void onTimeout() {
        Socket socket = this.socket;
        try {
            // Closing the socket makes any read or write blocked on it fail.
            socket.close();
        } catch (Exception e) {
            Loggers.LOGGER.log(
                    Level.WARNING,
                    "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError is absorbed only when GeneralUtils identifies it as a getsockname
            // failure; any other assertion is rethrown to the caller.
            if (!GeneralUtils.isGetsockNameFailure(e)) {
                throw e;
            }
            Loggers.LOGGER.log(
                    Level.WARNING,
                    "Failed to close timed out socket " + socket, e);
        }
    }

    public final IOException toTimeoutException(IOException cause) {
        SocketTimeoutException t = new SocketTimeoutException("timeout");
        // A null cause gives a bare timeout exception; otherwise the cause is chained so the
        // underlying failure stays visible in traces.
        if (cause != null) {
            t.initCause(cause);
        }
        return t;
    }
}
