/*
 * Lays out a banner slot inside a FrameLayout. The slot can hold a coloured strip of reserved
 * space at the top or bottom, a status view on debuggable builds, and an in-house view supplied by
 * the in-house configuration. Its measured height is the banner configuration's ad height for the
 * measured width plus the reserved space. Attaching to a window registers a lifecycle observer
 * with the view tree's lifecycle owner, and detaching removes it and drops the in-house view
 * reference.
 */
package com.zenrolio.foundation.android.advertising.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import appcontext.AppContext;
import banner.BannerConfiguration;
import banner.ContainerConfiguration;
import app.calculator.Utils2;
import app.android.DeviceInfo;
import timing.Duration;
import timing.DurationUnit;
import timing.ElapsedTime;
import timing.TimeSource;

import com.zenrolio.foundation.android.advertising.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("ViewConstructor")
public final class BannerAdContainer extends FrameLayout {

    public static final int counter = 0;

    public final ContainerConfiguration containerConfiguration;

    public Lifecycle lifecycle;

    public final DefaultLifecycleObserver lifecycleObserver;

    public final BannerConfiguration bannerConfiguration;

    /**
     * Mask 12 sets bits 4 and 8, so the defaulting constructor substitutes the NONE in-house
     * configuration and a default container configuration.
     */
    public BannerAdContainer(
            Context context,
            BannerConfiguration bannerConfiguration) {
        this(context, bannerConfiguration, null, null, 12, null);
    }

    public BannerAdContainer(
            Context context,
            BannerConfiguration bannerConfiguration,
            InHouseConfiguration inHouseConfiguration) {
        // Mask 8 keeps the given in-house configuration but substitutes a default container
        // configuration.
        this(context, bannerConfiguration, inHouseConfiguration, null, 8, null);
    }


    /**
     * Children are added in order: the reserved strip, then the debug view, then the in-house view
     * at index 0, which puts it beneath the others in drawing order. Both configurations must be
     * non-null because both are dereferenced here.
     */
    public BannerAdContainer(
            Context context,
            BannerConfiguration bannerConfiguration,
            InHouseConfiguration inHouseConfiguration,
            ContainerConfiguration containerConfiguration) {
        super(context);
        this.bannerConfiguration = bannerConfiguration;
        this.containerConfiguration = containerConfiguration;

        final Duration.Companion durationCompanion = Duration.Companion;
        Utils2.toDuration(4, DurationUnit.SECONDS);

        setBackgroundColor(containerConfiguration.backgroundColor);

        final var position = containerConfiguration.position;
        final int reservedTopSpace = containerConfiguration.reservedSpace;

        // The strip is added only when reservedSpace is positive; it spans the full width and is
        // exactly reservedSpace tall.
        if (reservedTopSpace > 0) {
            final View reservedView = new View(context);
            reservedView.setBackgroundColor(containerConfiguration.reservedSpaceColor);
            var params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    reservedTopSpace);
            final int gravity;
            // Ordinal 0 pins the strip to the top and ordinal 1 to the bottom; any other ordinal
            // throws NoWhenBranchMatchedException.
            switch (position.ordinal()) {
                case 0:
                    gravity = Gravity.TOP;
                    break;
                case 1:
                    gravity = Gravity.BOTTOM;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            params.gravity = gravity;
            addView(reservedView, params);
        }

        // The status view is created only on debuggable builds, so adView stays null otherwise and
        // the SHOWING status update below is skipped.
        final var displayDebugView = ((DeviceInfo) AppContext.getInstance()).isDebuggable();
        if (displayDebugView) {
            adView = new BannerAdView(context);
            addView(adView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The context must be an Activity, because it is cast before createView runs.
        final var inHouseView = inHouseConfiguration.createView((Activity) context, this);
        if (inHouseView != null) {
            final var params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // The margin goes on the same edge as the reserved strip so the in-house view does not
            // cover it. For example, ordinal 1 with reservedSpace 20 gives bottomMargin 20. An
            // unmatched ordinal leaves both margins at zero instead of throwing.
            switch (position.ordinal()) {
                case 0:
                    params.topMargin = reservedTopSpace;
                    break;
                case 1:
                    params.bottomMargin = reservedTopSpace;
                    break;
            }
            addView(inHouseView, 0, params);

            Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.cross_promo_fade_in);
            inHouseView.startAnimation(fadeIn);

            if (adView != null) {
                adView.setStatus(BannerAdView.State.SHOWING, "InHouse");
            }

            final int timeSourceFlags = TimeSource.flags;
            final long elapsedNanos = System.nanoTime() - TimeSource.startNanos;
            new ElapsedTime(elapsedNanos);
        }

        this.inHouseView = inHouseView;
        this.lifecycleObserver = new DefaultLifecycleObserver() {

            @Override
            public void onCreate(LifecycleOwner owner) {

            }

            @Override
            public void onStart(LifecycleOwner owner) {

            }

            @Override
            public void onResume(LifecycleOwner owner) {

            }

            @Override
            public void onPause(LifecycleOwner owner) {

            }

            @Override
            public void onStop(LifecycleOwner owner) {

            }

            @Override
            public void onDestroy(LifecycleOwner owner) {

            }
        };

    }

    /**
     * These initializers run right after super(context) and before the rest of the four-argument
     * constructor body, so they do not overwrite the values assigned there.
     */
    public View inHouseView = null;

    public BannerAdView adView = null;

    /**
     * Bit 4 of mask swaps in InHouseConfiguration.Companion.NONE and bit 8 swaps in a new default
     * ContainerConfiguration; the marker argument is ignored.
     */
    public BannerAdContainer(
            Context context,
            BannerConfiguration bannerConfiguration,
            InHouseConfiguration inHouseConfiguration,
            ContainerConfiguration containerConfiguration,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this(context, bannerConfiguration, (mask & 4) != 0 ? InHouseConfiguration.Companion.NONE : inHouseConfiguration, (mask & 8) != 0 ? new ContainerConfiguration(0, 0, 0, null, 15, null) : containerConfiguration);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The owner is null when neither this view nor any ancestor has a lifecycle owner set, and
        // then no observer is registered.
        var owner = ViewTreeLifecycleOwner.get(this);
        lifecycle = (owner != null) ? owner.getLifecycle() : null;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The observer is removed before the lifecycle is dropped, so each attach and detach pair
        // registers and unregisters it exactly once.
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
        lifecycle = null;
        inHouseView = null;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Only the size of the width spec is used. The height is forced to EXACTLY, so an ad
        // height of 50 with reservedSpace 8 measures to 58 whatever height the parent offers.
        final var height = bannerConfiguration.getAdHeight(getContext(), widthSize) + containerConfiguration.reservedSpace;
        var newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }
    }

    static {
        new Companion(null);
    }
}
