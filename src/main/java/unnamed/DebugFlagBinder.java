/*
 * Acts as a capture-result check and a debug-menu value listener. The check always calls
 * TimeoutFutureFactory.checkResult with false. Boolean values from the menu are written to a
 * DebugMenu flag, and any other value type is ignored.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import com.zenrolio.foundation.android.debug.DebugMenu;

public final class DebugFlagBinder implements TimeoutFutureFactory.CompleterHolder.ResultCheck, DebugMenu.ValueChangeListener, MenuItemHandler {
  @Override
  public final boolean check(TotalCaptureResult totalCaptureResult) {
    return TimeoutFutureFactory.checkResult(totalCaptureResult, false);
  }

  @Override
  public void onChanged(androidx.fragment.app.g fragment, Object obj) {
    // Non-Boolean values, including null, fall through and change nothing.
    if (obj instanceof Boolean) {
      boolean booleanValue = ((Boolean) obj).booleanValue();
      DebugMenu instance = DebugMenu.INSTANCE;
      DebugMenu.debugFlag.setValue(instance, DebugMenu.delegatedProperties[5], Boolean.valueOf(booleanValue));
      return;
    }
  }
}
