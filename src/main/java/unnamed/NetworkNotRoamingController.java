/*
 * Checks whether work that asks for a non-roaming network may run. It listens to the network state
 * tracker that TrackerFactory builds for the context, and judges each state value it is given.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = LogFacade.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(TrackerFactory.create(context, taskExecutor).networkStateTracker);
    }

    /**
     * Only work specs whose network type is NOT_ROAMING are handled here.
     */
    @Override
    public final boolean isNotRoamingConstraintMet(WorkSpec workSpec) {
        return workSpec.constraints.getNetworkType() == NetworkType.NOT_ROAMING;
    }

    /**
     * On API 24 and later, the constraint breaks when the network is disconnected or roaming.
     * Below that, roaming is not checked, only a lost connection counts, and the warning is logged
     * on every call.
     */
    @Override
    public final boolean isConstraintBroken(Object state) {
        NetworkState networkState = (NetworkState) state;
        if (Build.VERSION.SDK_INT >= 24) {
            return !networkState.isConnected() || !networkState.isNotRoaming();
        }
        LogFacade logger = LogFacade.get();
        Throwable[] throwables = new Throwable[0];
        logger.warn(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.", throwables);
        return !networkState.isConnected();
    }
}
