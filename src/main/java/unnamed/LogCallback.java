/*
 * Passes each message to Logging.log on the default logger with level value 6.
 */
package unnamed;

public final class LogCallback implements Logger.Callback {

  @Override
  public final void log(String str) {
    Logging.log(Logging.defaultLogger, str, 6);
  }
}
