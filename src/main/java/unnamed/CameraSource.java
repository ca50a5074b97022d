/*
 * Camera description contract: exposes an id, supported sizes per output format, dynamic ranges,
 * exposure and session settings and a support flag, and lets callers attach a state observer and
 * register a message handler with its executor.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface CameraSource extends BaseConfig {
    CameraSource getImplementation();

    Value getValue();
    
    SessionSettings getSessionSettings();

    Set<DynamicRangeInfo> getDynamicRanges();

    String getId();
    
    List<Size> getSizes(int targetFormat);

    ExposureInfo getExposureInfo();

    boolean isSupported();

    void attach(StateObserver value);
    
    void setCallback(Executor executor,
                     OnMessageHandler listener);
}
