package com.zenrolio.photocalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import org.robolectric.RuntimeEnvironment;
import com.zenrolio.photocalc.camera.MathPixClient;
import com.zenrolio.photocalc.camera.RecognitionLogger;
import com.zenrolio.photocalc.mathpix.MathPixResponse;
import com.zenrolio.photocalc.wolfram.Pod;
import com.zenrolio.photocalc.wolfram.QueryResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.EquationApiClient;
import unnamed.NetworkModule;

/** The app's backend client recognises a photographed problem and solves it through a server on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class BackendClientTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
    }

    /** A white picture with the expression written in black, as the camera would crop it. */
    public static Bitmap photoOf(String text) {
        Bitmap bitmap = Bitmap.createBitmap(60 + 40 * text.length(), 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        canvas.drawText(text, 30, 90, paint);
        return bitmap;
    }

    static <T> T onIo(java.util.concurrent.Callable<T> call) throws Exception {
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return io.submit(call).get();
        } finally {
            io.shutdown();
        }
    }

    @Test
    public void recognisesAndSolvesAPhotographedProblem() throws Exception {
        MathPixClient client = new MathPixClient(RuntimeEnvironment.getApplication(), new RecognitionLogger());
        MathPixResponse response = (MathPixResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.getLatex(photoOf("12+30/4"), null, continuation));
        String mathml = response.getDataValue("mathml");
        assertEquals("<math><mn>12</mn><mo>+</mo><mn>30</mn><mo>/</mo><mn>4</mn></math>", mathml);
        assertNotNull(response.getDataValue("svg"));

        // The sheet runs the query on Dispatchers.IO.
        QueryResult result = onIo(() -> EquationApiClient.query(mathml));
        Pod answer = result.pods.get(1);
        assertEquals("39/2", answer.subPods.get(0).plainText);

        // Each backend call fetched an integrity nonce first; the stand-in Play Integrity could not
        // sign it, so the calls went out without a token.
        RecordedRequest recognise = backend.next();
        assertEquals("/mathpix", recognise.getPath());
        assertNull(recognise.getHeader("X-Integrity-Token"));
        assertEquals("/wolfram", backend.next().getPath());
    }

    /** A busy backend answers the nonce with an error: the call still goes out, without a token. */
    @Test
    public void aNonceThatCannotBeReadStillLetsTheProblemBeSolved() throws Exception {
        new MathPixClient(RuntimeEnvironment.getApplication(), new RecognitionLogger());
        // the service keeps the backend it was made with; the interceptor asks the setting for the nonce
        NetworkModule.remoteService.getValue();
        MockWebServer busy = new MockWebServer();
        busy.enqueue(new MockResponse().setResponseCode(503).setHeader("Content-Type", "application/json").setBody("{\"error\":\"busy\"}"));
        busy.start();
        String url = System.getProperty(NetworkModule.BASE_URL_SETTING);
        System.setProperty(NetworkModule.BASE_URL_SETTING, busy.url("/").toString());
        try {
            QueryResult result = onIo(() -> EquationApiClient.query("<math><mn>1</mn><mo>+</mo><mn>1</mn></math>"));
            assertEquals("2", result.pods.get(1).subPods.get(0).plainText);
        } finally {
            System.setProperty(NetworkModule.BASE_URL_SETTING, url);
            busy.shutdown();
        }
        assertEquals("/wolfram", backend.next().getPath());
    }

    @Test
    public void anExpressionThatCannotBeComputedIsNotSolved() throws Exception {
        new MathPixClient(RuntimeEnvironment.getApplication(), new RecognitionLogger());
        assertFalse(onIo(() -> EquationApiClient.query("<math><mn>1</mn><mo>/</mo><mn>0</mn></math>")).success);
    }
}
