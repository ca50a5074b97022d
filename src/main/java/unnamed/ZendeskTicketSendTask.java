/*
 * Coroutine body that posts a help-desk ticket as JSON over HttpURLConnection and yields true only
 * if the server answers 201. create copies the captured ticket fields into a fresh instance for a
 * new continuation, and invoke runs that instance's invokeSuspend at once; the body contains no
 * suspension point. Non-201 responses and any Exception are reported to an analytics service and
 * yield false. Once opened, the connection is disconnected in every outcome.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.List;

/**
 * The arity 2 passed to super matches invoke's two arguments, scope and continuation.
 */
@CoroutineMetadata(c = "com.zenrolio.foundation.android.userinteraction.feedback.ZendeskTicketSender$send$success$1", f = "ZendeskTicketSender.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ZendeskTicketSendTask extends ContinuationImpl implements Function2 {
   public final ZendeskTicketSender sender;
   public final int ticketType;
   public final String subject;
   public final String description;
   public final List<String> tags;
   public final int priority;

   public ZendeskTicketSendTask(ZendeskTicketSender sender, int ticketType, String subject, String description, List<String> tags, int priority, Continuation2 continuation) {
      super(2, continuation);
      this.sender = sender;
      this.ticketType = ticketType;
      this.subject = subject;
      this.description = description;
      this.tags = tags;
      this.priority = priority;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      List<String> tags = this.tags;
      int priority = this.priority;
      return (Continuation2<Unit>)(Continuation2)(new ZendeskTicketSendTask(this.sender, this.ticketType, this.subject, this.description, tags, priority, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ZendeskTicketSendTask)this.create((Coroutine0)scope, (Continuation2)continuation)).invokeSuspend(Unit.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure carried by the resume value is rethrown before any network work starts.
      ResultUtils.throwOnFailure(result);
      ZendeskTicketSender sender = this.sender;
      int ticketType = this.ticketType;
      String subject = this.subject;
      String description = this.description;
      List<String> tags = this.tags;
      int priority = this.priority;
      // success stays false unless a 201 arrives; errorBody stays null when there is no error
      // stream and then prints as "null" in the message.
      boolean success = false;
      String errorBody = null;
      HttpURLConnection connection = null;

      try {
         URLConnection urlConnection = new URL("https://helpdesk.example/api/v2/requests.json").openConnection();
         connection = (HttpURLConnection)urlConnection;
         connection.setRequestMethod("POST");
         connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
         connection.setRequestProperty("Accept", "application/json");
         // Output is enabled for the request body; connect and read timeouts are both 10000 ms.
         connection.setDoOutput(true);
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         OutputStream outputStream = connection.getOutputStream();
         OutputStreamWriter writer = new OutputStreamWriter(outputStream);

         // On a write failure the writer is closed with that error attached and the error rethrown
         // to the outer catch; on success it is closed just below.
         try {
            Context context = sender.context;
            writer.write(new ZendeskRequestBody(context, ticketType, subject, tags, priority, null, description, null, 32, null).build());
            writer.flush();
         } catch (Throwable writeError) {
            MiscUtilKt.closeFinally(writer, writeError);
            throw writeError;
         }
         writer.close();

         // Fetching the code sends the request and waits for the response; only 201 Created
         // counts, so even a 200 is reported as a failure.
         int responseCode = connection.getResponseCode();
         boolean created = responseCode == 201;
         if (!created) {
            InputStream errorStream = connection.getErrorStream();
            // getErrorStream can be null, for example when the response has no body.
            if (errorStream != null) {
               Charset charset = CharsetHolder.UTF8;
               // The whole error body is read as UTF-8 through an 8192-char buffer, and the reader
               // is closed with any read error attached.
               BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, charset), 8192);
               try {
                  errorBody = MiscUtilsKt.readAll(reader);
               } catch (Throwable readError) {
                  MiscUtilKt.closeFinally(reader, readError);
                  throw readError;
               }
               reader.close();
            }

            // Example: a 400 whose body is {"error":"x"} gives the message "HTTP 400:
            // {"error":"x"}".
            Exception httpError = new Exception("HTTP " + responseCode + ": " + errorBody);
            // Uses the primary service, else the fallback, creating and caching a new
            // AnalyticsSink as the fallback if neither is set; the catch below repeats this chain.
            AnalyticsService service = AnalyticsService.Holder.primary;
            if (service == null) {
               service = AnalyticsService.Holder.fallback;
               if (service == null) {
                  AnalyticsSink sink = new AnalyticsSink();
                  service = sink;
                  AnalyticsService.Holder.fallback = sink;
               }
            }
            service.report(httpError);
         }
         success = created;
      } catch (Exception e) {
         AnalyticsService service = AnalyticsService.Holder.primary;
         if (service == null) {
            service = AnalyticsService.Holder.fallback;
            if (service == null) {
               AnalyticsSink sink = new AnalyticsSink();
               service = sink;
               AnalyticsService.Holder.fallback = sink;
            }
         }
         service.report(e);
      } finally {
         // connection is null only if opening or casting failed before it was assigned.
         if (connection != null) {
            connection.disconnect();
         }
      }

      // Returned boxed as the coroutine's Boolean result.
      return success;
   }
}
