/*
 * One class serves two unrelated roles through three untyped slots. As a ScrollListener it drives
 * spring animations for an app bar's title and elevation and for a content bottom shadow from the
 * scroll position, then forwards the position to an optional observer. As an AsyncTransform it
 * takes the resolved Surfaces, builds the output configurations and opens a camera capture session
 * under the holder's lock, or returns a failed future for a wrong state. The constructor arguments
 * must match the role the instance is used through.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;

import androidx.camera.core.impl.DeferrableSurface;

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentAppBarBinding;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class CaptureSessionOpener implements AsyncTransform, ScrollListener {
    /**
     * onScrolled casts first, second and third to AppBarController, ScrollingContent and
     * ScrollObserver, and apply casts them to CaptureSessionHolder, the session config and
     * CameraDevice, so slots filled for the other role throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CaptureSessionOpener(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public void onScrolled(int scrollY, boolean atEnd) {
        AppBarController controller = (AppBarController) this.first;
        ScrollingContent content = (ScrollingContent) this.second;
        ScrollObserver observer = (ScrollObserver) this.third;
        SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
        ComponentAppBarBinding binding = controller.binding;
        // Title and elevation update only while the binding exists and scrollY is non-negative;
        // the bottom shadow and observer steps below run regardless.
        if (binding != null && scrollY >= 0) {
            AppBarController.ScrollMode mode = controller.config.mode;
            AppBarController.ScrollMode scrollDependent = AppBarController.ScrollMode.SCROLL_DEPENDENT;
            int showElevation = 0;
            // The title fades only in SCROLL_DEPENDENT mode while not locked; with titleThreshold
            // 120, scrollY 120 shows it and 119 hides it.
            if (mode == scrollDependent && !controller.titleLocked) {
                int showTitle = scrollY >= controller.titleThreshold ? 1 : 0;
                AlphaAnimator titleAnimator = controller.titleAnimator;
                // Animators are created on first use and cached on the controller, so later scroll
                // events reuse the same spring instead of starting a competing one.
                if (titleAnimator == null) {
                    titleAnimator = new AlphaAnimator(binding.title);
                    controller.titleAnimator = titleAnimator;
                }
                SpringAnimator titleSpring = titleAnimator.spring;
                if (showTitle != 0) {
                    titleSpring.animateTo(1.0F);
                } else {
                    titleSpring.animateTo(0.0F);
                }
            }
            // The comparison is strict, so a scrollY equal to elevationThreshold keeps the
            // elevation target at 0.
            if (scrollY > controller.elevationThreshold) {
                showElevation = 1;
            }
            // Elevation animates the app bar root's parent; if getParent() returns null or a
            // non-View parent, the elevation step is skipped.
            ViewParent parent = binding.rootView.getParent();
            View parentView;
            if (parent instanceof View) {
                parentView = (View) parent;
            } else {
                parentView = null;
            }
            if (parentView != null) {
                ElevationAnimator elevationAnimator = controller.elevationAnimator;
                if (elevationAnimator == null) {
                    elevationAnimator = new ElevationAnimator(parentView, 4.0F, controller.elevationListener);
                    controller.elevationAnimator = elevationAnimator;
                }
                SpringAnimator elevationSpring = elevationAnimator.spring;
                if (showElevation != 0) {
                    elevationSpring.animateTo(1.0F);
                } else {
                    elevationSpring.animateTo(0.0F);
                }
            }
        }
        ElevationAnimator bottomShadowAnimator = content.bottomShadowAnimator;
        if (bottomShadowAnimator != null) {
            SpringAnimator shadowSpring = bottomShadowAnimator.spring;
            // The shadow is inverted relative to scrolling: it hides when the content is at its
            // end and shows otherwise.
            if (atEnd) {
                shadowSpring.animateTo(0.0F);
            } else {
                shadowSpring.animateTo(1.0F);
            }
        }
        // The observer is optional; a null third slot simply skips forwarding.
        if (observer != null) {
            observer.onScroll(scrollY);
        }
    }

    /**
     * The list is the resolved Surfaces; every outcome, success or failure, is returned as a
     * future rather than thrown.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        CaptureSessionHolder session = (CaptureSessionHolder) this.first;
        androidx.camera.core.impl.w sessionConfig = (androidx.camera.core.impl.w) this.second;
        CameraDevice cameraDevice = (CameraDevice) this.third;
        List list = (List) obj;
        // The whole state check and open request run under session.lock, so no other holder method
        // using that lock can change state in between.
        synchronized (session.lock) {
            int ordinal = session.state.ordinal();
            // Ordinals 0, 1 and 4 end in IllegalStateException, ordinal 2 opens the session, and
            // any other ordinal ends in CancellationException.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal == 2) {
                    // Clearing first drops mappings from an earlier attempt; the i-th Surface is
                    // paired with the i-th deferrable surface, so deferrableSurfaces needs at
                    // least list.size() entries.
                    session.configuredSurfaces.clear();
                    for (int i10 = 0; i10 < list.size(); i10++) {
                        session.configuredSurfaces.put((DeferrableSurface) session.deferrableSurfaces.get(i10), (Surface) list.get(i10));
                    }
                    session.state = CaptureSessionHolder.State.OPENING;
                    CameraLog.d("CaptureSession", "Opening capture session.");
                    // The holder's own state callback and an adapter built from sessionConfig.d
                    // are combined so that both receive the session events.
                    SynchronizedSession.StateCallback[] callbacks = {session.stateCallback, new CombinedStateCallback.Adapter(sessionConfig.d)};
                    CombinedStateCallback combinedCallback = new CombinedStateCallback(Arrays.asList(callbacks));
                    OptionsConfigBase implConfig = new CameraOptionsConfig(sessionConfig.g.b);
                    androidx.camera.core.impl.i repeatingConfig = sessionConfig.g;
                    androidx.camera.core.impl.i.a parametersBuilder = new androidx.camera.core.impl.i.a(repeatingConfig);
                    Map hashMap = new HashMap<>();
                    // With useSessionConfiguration on SDK 35 or later, output configurations are
                    // prebuilt from grouped outputs; otherwise the map stays empty and each one is
                    // built singly below.
                    if (session.useSessionConfiguration && Build.VERSION.SDK_INT >= 35) {
                        hashMap = CaptureSessionHolder.createOutputConfigurations(CaptureSessionHolder.groupOutputConfigs(sessionConfig.a), session.configuredSurfaces);
                    }
                    ArrayList arrayList = new ArrayList<>();
                    // The physical camera id is null when the option is absent, and it is passed
                    // through unchanged to each output configuration.
                    String physicalCameraId = implConfig.config.retrieveOption(CameraOptionsConfig.PHYSICAL_CAMERA_ID, null);
                    ArrayList outputConfigs = sessionConfig.a;
                    int size = outputConfigs.size();
                    int index = 0;
                    while (index < size) {
                        Object item = outputConfigs.get(index);
                        index++;
                        androidx.camera.core.impl.w.f outputConfig = (androidx.camera.core.impl.w.f) item;
                        OutputConfigWrapper wrapper;
                        if (session.useSessionConfiguration && Build.VERSION.SDK_INT >= 35) {
                            wrapper = (OutputConfigWrapper) hashMap.get(outputConfig);
                        } else {
                            wrapper = null;
                        }
                        // A wrapper is built here only when none was prebuilt; only these fallback
                        // wrappers get a stream use case, and only when one is recorded for
                        // outputConfig.f().
                        if (wrapper == null) {
                            wrapper = session.createOutputConfiguration(outputConfig, session.configuredSurfaces, physicalCameraId);
                            if (session.streamUseCases.containsKey(outputConfig.f())) {
                                long longValue = (Long) session.streamUseCases.get(outputConfig.f());
                                wrapper.impl.setStreamUseCase(longValue);
                            }
                        }
                        arrayList.add(wrapper);
                    }
                    // Drop output configurations that share a surface with an earlier one
                    ArrayList arrayList2 = new ArrayList<>();
                    // First occurrence wins and order is kept: wrappers with surfaces A, B, A
                    // yield A, B. Each check uses List.contains, so the cost grows with the list
                    // size.
                    ArrayList<OutputConfigWrapper> arrayList3 = new ArrayList<>();
                    int count = arrayList.size();
                    int position = 0;
                    while (position < count) {
                        Object item = arrayList.get(position);
                        position++;
                        OutputConfigWrapper wrapper = (OutputConfigWrapper) item;
                        if (arrayList2.contains(wrapper.impl.getSurface())) {
                            continue;
                        }
                        arrayList2.add(wrapper.impl.getSurface());
                        arrayList3.add(wrapper);
                    }
                    SessionOpener opener = session.opener;
                    // The opener belongs to the holder, and its stateCallback is replaced on each
                    // open that reaches this point.
                    opener.stateCallback = combinedCallback;
                    SessionConfigurationCompat sessionConfiguration = new SessionConfigurationCompat(0, arrayList3, opener.executor, new SessionStateForwarder(opener));
                    // An input configuration is attached only when sessionConfig.g.c is 5 and
                    // sessionConfig.h is non-null.
                    if (sessionConfig.g.c == 5) {
                        InputConfiguration inputConfiguration = sessionConfig.h;
                        if (inputConfiguration != null) {
                            InputConfigurationCompat inputConfigurationCompat = InputConfigurationCompat.wrap(inputConfiguration);
                            sessionConfiguration.impl.setInputConfiguration(inputConfigurationCompat);
                        }
                    }
                    // Session parameters come from a request built with templateParams; a null
                    // request leaves them unset, and a CameraAccessException becomes a failed
                    // future instead of propagating.
                    try {
                        CaptureRequest request = CaptureRequests.build(parametersBuilder.d(), cameraDevice, session.templateParams);
                        if (request != null) {
                            sessionConfiguration.impl.setSessionParameters(request);
                        }
                    } catch (CameraAccessException e11) {
                        return new ImmediateFuture.Failed<>(e11);
                    }
                    return session.opener.openCaptureSession(cameraDevice, sessionConfiguration, session.deferrableSurfaces);
                }
                if (ordinal != 4) {
                    CancellationException cancellationException = new CancellationException("openCaptureSession() not execute in state: "
                            + session.state);
                    return new ImmediateFuture.Failed<>(cancellationException);
                }
            }
            IllegalStateException illegalStateException = new IllegalStateException("openCaptureSession() should not be possible in state: "
                    + session.state);
            return new ImmediateFuture.Failed<>(illegalStateException);
        }
    }
}
