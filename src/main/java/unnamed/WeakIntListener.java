/*
 * Forwards int values to an EqualsView held only through a weak reference, and passes the session
 * to the base class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class WeakIntListener extends IntListenerBase {
  public final WeakReference<EqualsView> listenerRef;

  public WeakIntListener(@NonNull SessionHelper session, @NonNull EqualsView listener) {
    super(session);
    listenerRef = new WeakReference<>(listener);
  }

  @Override
  public final void onValue(int value) {
    EqualsView listener = listenerRef.get();
    // Once the view has been collected, values are dropped silently.
    if (listener != null) {
      listener.onValueChanged(value);
    }
  }
}
