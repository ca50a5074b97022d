package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.preference.Preference;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Each interface method casts first and second to different types, so an instance is valid only
 * for the role it was built for.
 */
public final class CompositeListener2 implements StateSource.Listener, CaptureCallbacks.Resolver, Preference.c, PurchasesUpdatedListener {
    public final Object first;
    public final Object second;

    public CompositeListener2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.preference.Preference.c
    public final boolean a(Preference preference) {
        SettingsActivity.SettingsPreferenceFragment settingsPreferenceFragment = (SettingsActivity.SettingsPreferenceFragment) this.first;
        StorageAccessor storageAccessor = (StorageAccessor) this.second;
        // When the screen-on setting is active, the click is logged, handed to the change listener
        // and reported as unhandled; otherwise the pro setting is opened.
        if (settingsPreferenceFragment.screenOnSetting.isActive()) {
            EventLogger eventLogger = AppServices.getInstance().getEventLogger();
            AnalyticsEvent historyClear = AnalyticsEvents.historyClear;
            KeyValue[] params = {new KeyValue<>("placement", "setting")};
            eventLogger.registerService(new AnalyticsEvent("GTIndicatorDialogOpen", params));
            settingsPreferenceFragment.preferenceChangeListener.handle(preference);
            return false;
        }
        storageAccessor.launchSubscription(settingsPreferenceFragment.requireActivity(), "proSetting");
        return true;
    }

    @Override // unnamed.PurchasesUpdatedListener
    public final ListenableFuture apply(Object obj) {
        SyncCaptureSession session = (SyncCaptureSession) this.first;
        ArrayList deferrableSurfaces = (ArrayList) this.second;
        List list = (List) obj;
        Logger3.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list);
        // An empty list fails, because no session can open without surfaces.
        if (list.isEmpty()) {
            return new Absent.FailedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"));
        } else if (list.contains(null)) {
            // A null entry marks a closed surface, and its index must line up with
            // deferrableSurfaces to name the right one.
            return new Absent.FailedFuture(new DeferrableSurface.SurfaceClosedException("Surface closed", (DeferrableSurface) deferrableSurfaces.get(list.indexOf(null))));
        } else {
            return FutureUtils.immediateFuture(list);
        }
    }

    @Override // unnamed.CaptureCallbacks.Resolver
    public final Object attachCompleter(CaptureCallbacks.Completer completer) {
        ProcessCameraProviderState providerState = (ProcessCameraProviderState) this.first;
        CameraInstance camera = (CameraInstance) this.second;
        providerState.getClass();
        // The initialization chain is wired while holding the provider lock, starting from an
        // already completed null future.
        synchronized (providerState.lock) {
            FutureChain chain = FutureChain.from(Absent.NullFuture.INSTANCE);
            InitializeCameraFunction initializeFunction = new InitializeCameraFunction(camera);
            FutureUtils.addCallback(FutureUtils.transformAsync(chain, new AsyncFunctionAdapter(initializeFunction), EventTypeFormatter.directExecutor()), new InitializeCallback(completer, camera), EventTypeFormatter.directExecutor());
            Unit unit = Unit.INSTANCE;
        }
        return "ProcessCameraProvider-initializeCameraX";
    }

    @Override // unnamed.StateSource.Listener
    public final void onSessionStateChanged(StateSource stateSource) {
        CaptureSessionState sessionState = (CaptureSessionState) this.first;
        ((StateSource.Listener) this.second).onSessionStateChanged(sessionState);
    }
}
