package unnamed;

import java.util.Map;

public final class AnalyticsConfig {

    public final Map<String, Object> properties;

    public final VersionComponentSource sessionInfo;

    public final UserInfo userInfo;

    public final FailureCallback deviceInfo;

    public final ElapsedTimer stopwatch;

    public AnalyticsConfig(Map<String, ? extends Object> properties, VersionComponentSource sessionInfo, UserInfo userInfo, FailureCallback deviceInfo, ElapsedTimer stopwatch) {
        // This is an unchecked cast of the caller's map, with no copy. Later changes the caller
        // makes to the map show through here.
        this.properties = (Map<String, Object>) properties;
        this.sessionInfo = sessionInfo;
        this.userInfo = userInfo;
        this.deviceInfo = deviceInfo;
        this.stopwatch = stopwatch;
    }
}
