/*
 * Swaps the thread's current log tag for a session value, and restore puts the earlier tag back,
 * with a missing one restored as an empty string.
 */
package unnamed;

public class ThreadLocalValueScope implements RestorableScope {
  public final String previousValue;

  public ThreadLocalValueScope(String session) {
    ThreadLocal<String> currentTag = TaggedLogger.currentTag;
    String prevTag;
    prevTag = currentTag.get();
    previousValue = (prevTag == null ? "" : prevTag);
    currentTag.set(session);
  }

  @Override
  public final void restore(){
    String previous = previousValue;
    TaggedLogger.currentTag.set(previous);
  }
}
