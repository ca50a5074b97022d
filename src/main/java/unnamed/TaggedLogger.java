/*
 * Logger bound to a name and a sink, with four level flags copied from the settings at
 * construction and a per-thread tag read on every write. Each of the three log methods substitutes
 * an empty tag when the current thread has none. Each then passes name, tag, level, message and
 * arguments to the sink.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class TaggedLogger {
   /**
    * Shared by all instances but separate for each thread, so a tag only appears on logs written
    * by the thread that set it.
    */
   public static final ThreadLocal<String> currentTag = new ThreadLocal<>();
   public final boolean isDebugEnabled;
   public final boolean isInfoEnabled;
   public final boolean isTraceEnabled;
   public final boolean isWarnEnabled;
   public final LogSink logger;
   public final String name;

   public TaggedLogger(String name, LogSettings levels, LogSink logger) {
      this.name = name;
      this.logger = logger;
      // levels must be a VerbosityFlags, otherwise this cast throws ClassCastException. levelZero
      // through levelThree map to trace, debug, info and warn in that order.
      this.isTraceEnabled = ((VerbosityFlags)levels).levelZero;
      this.isDebugEnabled = ((VerbosityFlags)levels).levelOne;
      this.isInfoEnabled = ((VerbosityFlags)levels).levelTwo;
      this.isWarnEnabled = ((VerbosityFlags)levels).levelThree;
   }

   public final void log(String level, String message) {
      String storedTag = currentTag.get();
      String tag = storedTag;
      if(storedTag == null) {
         tag = "";
      }

      LogSink sink = this.logger;
      String loggerName = this.name;
      message = message.toString();
      // An empty argument array is passed, so the sink receives the message with no formatting
      // arguments.
      Object[] args = new Object[0];
      ((FormattingLogSink)sink).write(loggerName, tag, level, message, args);
   }

   public final void logFormatted(String level, String message, Object... args) {
      String storedTag = currentTag.get();
      String tag = storedTag;
      if(storedTag == null) {
         tag = "";
      }

      ((FormattingLogSink)this.logger).write(this.name, tag, level, message, args);
   }

   public final void logWithException(String level, String message, Throwable exception) {
      String storedTag = currentTag.get();
      String tag = storedTag;
      if(storedTag == null) {
         tag = "";
      }

      LogSink sink = this.logger;
      String loggerName = this.name;
      message = message.toString();
      StringWriter writer = new StringWriter();
      // The full stack trace follows " -- ". For example, "load failed -- java.io.IOException:
      // ..." is followed by the frames.
      exception.printStackTrace(new PrintWriter(writer));
      message = message + " -- " + writer;
      Object[] args = new Object[0];
      ((FormattingLogSink)sink).write(loggerName, tag, level, message, args);
   }
}
