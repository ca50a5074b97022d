/*
 * A java.util.logging handler that forwards records to Android logcat: it maps the record level to
 * a log priority, takes the tag from LoggerRegistry.tags or else a truncated logger name, appends
 * any stack trace, and prints the message line by line in bounded chunks.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class LogcatHandler extends Handler {
   public static final LogcatHandler instance = new LogcatHandler();

   @Override
   public final void close() {
   }

   @Override
   public final void flush() {
   }

   @Override
   public final void publish(LogRecord record) {
      CopyOnWriteArraySet<Logger> loggers = LoggerRegistry.loggers;
      String loggerName = record.getLoggerName();
      // getClass is called only to fail fast with a NullPointerException when the logger name is
      // null.
      loggerName.getClass();
      int priority;
      // Levels above INFO map to 5 (WARN), INFO maps to 4 (INFO), and anything lower maps to 3
      // (DEBUG).
      if(record.getLevel().intValue() > Level.INFO.intValue()) {
         priority = 5;
      } else if(record.getLevel().intValue() == Level.INFO.intValue()) {
         priority = 4;
      } else {
         priority = 3;
      }

      String message = record.getMessage();
      message.getClass();
      Throwable thrown = record.getThrown();
      String tag = LoggerRegistry.tags.get(loggerName);
      if(tag == null) {
         // Logcat tags are limited to 23 characters, so long logger names are cut to fit.
         tag = Frequency.truncate(23, loggerName);
      }

      // Checking first means nothing is built for priorities that would be dropped.
      if(Log.isLoggable(tag, priority)) {
         if(thrown != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(message);
            builder.append("\n");
            builder.append(Log.getStackTraceString(thrown));
            message = builder.toString();
         }

         int length = message.length();
         int start = 0;

         // Log line by line, splitting long lines into chunks of at most 4000 chars
         while(true) {
            while(start < length) {
               int lineEnd = SubstringHelper.indexOf((CharSequence)message, '\n', start, 4);
               if(lineEnd == -1) {
                  lineEnd = length;
               }

               int end;
               do {
                  // Each piece is at most 4000 characters, so a 9000-character line prints as
                  // 4000, 4000 and 1000.
                  end = Math.min(lineEnd, start + 4000);
                  Log.println(priority, tag, message.substring(start, end));
                  start = end;
               } while(end < lineEnd);

               // Steps past the newline so it does not begin the next printed line.
               start = end + 1;
            }

            return;
         }
      }
   }
}
