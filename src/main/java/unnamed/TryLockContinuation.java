/*
 * Holds a coroutine's suspended state while it tries to take a file lock. The fields keep the last
 * result, the resume label and the values that must survive suspension. Each resume passes this
 * object back into the owner's tryLock, so the owner continues from the recorded label instead of
 * starting over.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

@ContinuationDebugInfo(
   c = "androidx.datastore.core.MultiProcessCoordinator",
   f = "MultiProcessCoordinator.android.kt",
   l = {62, 87},
   m = "tryLock"
)
public final class TryLockContinuation<T> extends ContinuationImpl2 {

  public Object lastResult;
  public int labelState;
  public LockBlock coordinator;
  public FileInputStream inputStream;
  public FileLock fileLock;
  public boolean exclusive;
  public final ProcessCoordinator owner;

  public TryLockContinuation(ProcessCoordinator owner, ContinuationImpl2 completion) {
    super(completion);
    this.owner = owner;
  }

  // Stores the result, flags the state machine as resumed and re-enters it.
  @Override
  public final Object invokeSuspend(Object invoke) {
    lastResult = invoke;
    labelState |= -2147483648;
    return owner.tryLock(null, this);
  }
}
