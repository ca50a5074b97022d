/*
 * Runs one MockWebServer per process and routes the app's MathPix, Wolfram and integrity nonce
 * paths to PhotocalcBackend, sending each answer back as JSON. shared() starts the server on first
 * use and publishes its base URL in the system property that NetworkModule.BASE_URL_SETTING names,
 * so tests must call it before the app reads that setting. next() reads recorded requests in
 * arrival order and drops nonce fetches, so a test sees only the MathPix and Wolfram calls.
 */
package com.zenrolio.photocalc;

import com.zenrolio.photocalc.backend.PhotocalcBackend;
import java.io.IOException;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.NetworkModule;

/**
 * Serves the backend stand-in on this machine and points the app's backend setting at it. One server
 * for the whole test run: the app reads the setting once per process.
 */
public final class BackendServer {
    /**
     * Created once under the class lock in shared(); nothing clears it, so it lives for the whole
     * JVM.
     */
    private static BackendServer shared;
    public final MockWebServer server = new MockWebServer();

    /**
     * Synchronized so that two first callers cannot start two servers and publish two different
     * URLs.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) shared = new BackendServer().start();
        return shared;
    }

    private BackendServer start() throws IOException {
        server.start();
        String url = server.url("/").toString();
        // Set after start() so the published URL carries the port the server actually bound.
        System.setProperty(NetworkModule.BASE_URL_SETTING, url);
        PhotocalcBackend backend = new PhotocalcBackend();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    String path = request.getPath();
                    String body = request.getBody().readUtf8();
                    // The path is compared whole, so a request such as "/mathpix?x=1" would not
                    // match and would get the 404 below.
                    if (path.equals("/mathpix")) return json(backend.mathpix(body));
                    if (path.equals("/wolfram")) return json(backend.wolfram(body));
                    if (path.equals("/integrity/random")) return json(backend.nonce());
                    return new MockResponse().setResponseCode(404);
                } catch (IOException e) {
                    // An IOException raised while handling a request becomes a 400 answer instead
                    // of breaking the dispatcher.
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        return this;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The next request the app sent, skipping integrity nonce requests. */
    public RecordedRequest next() throws InterruptedException {
        RecordedRequest request;
        do {
            // takeRequest() with no timeout blocks until a request arrives, so this waits forever
            // if the app sends only nonce requests.
            request = server.takeRequest();
        } while (request.getPath().equals("/integrity/random"));
        return request;
    }
}
