/*
 * Hosts the calculator screen and the side drawer around it. onCreate resolves services from the
 * application container and calls rebuildScreen, which builds a CalculatorMainPresenter, sets its
 * root view as content, fills the cross-promotion drawer and registers this activity as a global
 * layout listener. The first onGlobalLayout on a presenter that is not yet inflated builds a
 * per-screen container and view tree and attaches presenters. It then replays work that
 * onActivityResult had recorded in pending flags while the screen scope could not resolve
 * services. Later layouts resize the screen, or rebuild it when the height-to-width relation
 * flips. Tasks are scheduled through the presenter's root view, so they need a live screen, and
 * the startup dialogs run only while resumed, with no missing resources and the START drawer
 * closed.
 */
package com.zenrolio.calculator.droidphone;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerVerticalLayout;
import com.zenrolio.foundation.crosspromotion.CrossPromoApp;
import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionDrawerListItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;

import unnamed.AbstractImageLayout;
import unnamed.ActivityHost;
import unnamed.ActivityPauseHandler;
import unnamed.InterstitialAdsManager;
import unnamed.AdsStartup;
import unnamed.ConsentManager;
import unnamed.ActivityTask;
import unnamed.AnalyticsEvents;
import unnamed.AppHooks;
import unnamed.BannerControlFactory;
import unnamed.BannerLayout;
import unnamed.BindingRegistry;
import unnamed.CalculatorViewState;
import unnamed.CalculatorMainPresenter;
import unnamed.CalculatorViewModelContract;
import unnamed.StateListener;
import unnamed.CloseReason;
import unnamed.ColorProvider;
import unnamed.ColorSet;
import unnamed.ColumnsLayoutComponent;
import unnamed.ComponentEntry;
import unnamed.ControlFactory;
import unnamed.ComponentFactory;
import unnamed.ContainerConfigurator;
import unnamed.ContextUtils;
import unnamed.CrossPromoLoaderCoroutine;
import unnamed.CrossPromotionDrawerInit;
import unnamed.DecimalKeyComponent;
import unnamed.ContentProviderRegistry;
import unnamed.FractionKeysComponent;
import unnamed.DelayedResourceLoader;
import unnamed.DrawerMenuToggler;
import unnamed.DeviceCheck;
import unnamed.DiscountService;
import unnamed.DrawableKeys;
import unnamed.EdgeToEdgeHost;
import unnamed.ErrorLog;
import unnamed.ErrorReporter;
import unnamed.ErrorThrower;
import unnamed.EventHandler;
import unnamed.ExecutorsHolder;
import unnamed.ConnectivityState;
import unnamed.ExtendedHandle;
import unnamed.FragmentTransitionListener;
import unnamed.GestureHandler;
import unnamed.GestureProvider;
import unnamed.ItemListener;
import unnamed.KeepScreenOnFeature;
import unnamed.KeyScope;
import unnamed.KeyboardListenerService;
import unnamed.KeyboardState;
import unnamed.LayoutBuilder;
import unnamed.LayoutContext;
import unnamed.LayoutFactory;
import unnamed.DisplayController;
import unnamed.HistoryPanelController;
import unnamed.LayoutHolder;
import unnamed.LayoutHost;
import unnamed.LayoutRoot;
import unnamed.ActivityHolder;
import unnamed.LoadingView;
import unnamed.LogFactory;
import unnamed.LogLevel;
import unnamed.TaggedLogger;
import unnamed.Logger;
import unnamed.MainActivityHost;
import unnamed.MainDrawerListener;
import unnamed.ManagedContainer;
import unnamed.MemoryButtonsSettings;
import unnamed.MemoryKeysComponent;
import unnamed.MemoryStatusView;
import unnamed.MenuController;
import unnamed.MenuRefresher;
import unnamed.MenuState;
import unnamed.MenuToggler;
import unnamed.ModuleDescriptor;
import unnamed.Navigator;
import unnamed.NoOpCallbacks;
import unnamed.OnboardingManager;
import unnamed.OrientationController;
import unnamed.Overlay;
import unnamed.OverlayManager;
import unnamed.PaidRedirectTask;
import unnamed.AdsState;
import unnamed.PaywallTracker;
import unnamed.PrecisionSettingsMarker;
import unnamed.PreferenceStorage;
import unnamed.ViewHolder;
import unnamed.ProButtonsLayout;
import unnamed.ProButtonsWideLayout;
import unnamed.ProDrawerItem;
import unnamed.ProModeSettings;
import unnamed.ProSwitchItem;
import unnamed.ProductListener;
import unnamed.PromoCheck;
import unnamed.FeaturePromoPolicy;
import unnamed.PurchaseFlow;
import unnamed.PurchaseManager;
import unnamed.RefreshTask;
import unnamed.ServiceRegistration;
import unnamed.ReminderFormatter;
import unnamed.RestartAnimation;
import unnamed.RunnableTask;
import unnamed.ModuleBindings;
import unnamed.ScreenLayout;
import unnamed.ScreenOrientationController;
import unnamed.ScreenSize;
import unnamed.ScrollViewFactory;
import unnamed.ServiceBinding;
import unnamed.ServiceModule;
import unnamed.ComponentLookup;
import unnamed.EmptyTask;
import unnamed.StorageAccessor;
import unnamed.StepsScreen;
import unnamed.FeatureFlags;
import unnamed.Analytics;
import unnamed.AndroidViewWrapper;
import unnamed.LayoutUpdater;
import unnamed.ModuleP;
import unnamed.NearestDenominatorPageFactory;
import unnamed.SceneModule;
import unnamed.SettingsViewModel;
import unnamed.DisplayOverlay;
import unnamed.SubscriptionHooks;
import unnamed.SubscriptionPrompter;
import unnamed.TaxRateFeature;
import unnamed.ThemeAware;
import unnamed.ThemeColor;
import unnamed.ThemeColors;
import unnamed.ThemeFallback;
import unnamed.ThemeManager;
import unnamed.ThemeRefreshTask;
import unnamed.ThemeResolver;
import unnamed.ThemeVariant;
import unnamed.ProFeatureFlag;
import unnamed.ThreadPools;
import unnamed.TintUtils;
import unnamed.TopDrawerItem;
import unnamed.ToggleState;
import unnamed.Tutorial;
import unnamed.ViewAttacher;
import unnamed.ViewContainer;
import unnamed.ScreenComponents;
import unnamed.ScreenComponent;
import unnamed.ScreenLifecycleListener;
import unnamed.LayoutListener;
import unnamed.ViewFactory;
import unnamed.ViewModelHost;
import unnamed.MainViewSource;
import unnamed.ViewTreeBuilder;
import unnamed.Visibility;
import unnamed.VisibilityListener;
import unnamed.WeakRunnable;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.WindowUtils;

public class CalculatorMainActivity extends ViewModelHost<CalculatorViewState,
        CalculatorViewModelContract> implements ActivityHost,
        ViewTreeObserver.OnGlobalLayoutListener, ThemeAware, EdgeToEdgeHost, StateListener {

    /**
     * Passed to the superclass in the constructor; its writer is checked for warn level before the
     * paid-redirect message is formatted in onCreate.
     */
    public static final Logger LOG = LogFactory.getLogger(
            "CalculatorMainActivity", LogLevel.Info);

    /**
     * Resolved in onCreate just before rebuildScreen and read by showStartupDialogs to choose
     * between the promo and education hooks.
     */
    public FeaturePromoPolicy promoState;

    /**
     * Resolved in onCreate only when the device is supported, and set to null in onDestroy.
     */
    public ConnectivityState bannerManager;

    public AdsState upgradeManager;

    /**
     * Resolved and configured in onCreate before the unsupported-device return, so onStop can use
     * it on every device; rebuildScreen also hands it to the LoadingView.
     */
    public AppHooks lifecycleTracker;

    /**
     * Used by the post-layout task to show the rating screen and handed to the steps opener;
     * onDestroy clears it.
     */
    public DiscountService ratingPrompt;

    public GestureProvider preferences;

    /**
     * Initialized in onCreate. Its request code is matched before the fixed codes in
     * onActivityResult, and onResumed is called at the end of showStartupDialogs.
     */
    public PurchaseFlow purchaseFlow;

    public OnboardingManager onboarding;

    /**
     * onCreate sets its activity and registers its content observer for the accelerometer rotation
     * setting; onDestroy uses that same activity to unregister it.
     */
    public ScreenOrientationController rotationObserver;

    /**
     * Set by reportMissingResource. Nothing shown resets it, so once set it keeps
     * showStartupDialogs returning early for this instance.
     */
    public boolean resourcesMissing;

    /**
     * Loaded from preferences in onCreate. While true, onCreate stops after the lifecycle tracker,
     * onResume only shows the not-supported dialog, and onPause and onDestroy skip the screen and
     * ad work.
     */
    public boolean deviceNotSupported;

    /**
     * Both timestamps default to 0 and are only formatted into the description of the
     * not-supported dialog in onResume.
     */
    public long firstCrashTimestamp;

    public long lastCrashTimestamp;

    /**
     * True between onResume and onPause; delayed onboarding and promo tasks check it again when
     * they run, because the activity may have paused during the 200 ms delay.
     */
    public boolean resumed = false;

    /**
     * Dereferenced by applyDrawerTheme for its icon, toggle tints and text color, so it must be
     * set before a theme change reaches the drawer.
     */
    public CalculatorDrawerSwitchItem drawerSwitch;

    public SubscriptionDrawerListItem subscriptionItem;

    /**
     * The drawer text views get the menu text color in applyDrawerTheme; all but drawerText2,
     * drawerText8 and drawerText9 also get their compound drawables tinted.
     */
    public TextView drawerTitleText;

    public TextView drawerText1;

    /**
     * hideBanner hides this item by setting it to GONE.
     */
    public TextView drawerText2;

    public TextView drawerText3;

    public TextView drawerText4;

    public TextView drawerText5;

    public TextView drawerText6;

    public TextView drawerText7;

    public TextView drawerText8;

    public TextView drawerText9;

    /**
     * Gets the more-apps background color, and its drawer_item_more_apps label gets the more-apps
     * title color, in applyDrawerTheme.
     */
    public ViewGroup moreAppsContainer;

    /**
     * Set when a subscription purchase succeeds; restart copies it into the relaunch intent as
     * EXTRA_SHOW_CONGRATULATION_SCREEN, which the next instance's post-layout task reads.
     */
    public boolean showCongratulations;

    /**
     * Set when a purchase result arrives before MemoryButtonsSettings can be resolved; the first
     * wiring pass in onGlobalLayout persists the setting and shows the premium items, then clears
     * it.
     */
    public boolean pendingAppPurchase;

    /**
     * Consumed in onGlobalLayout after wiring: pro mode is switched on if it was off, and the
     * subscription status image is refreshed.
     */
    public boolean pendingPremiumCheck;

    /**
     * Set by onSubscriptionPurchased when TaxRateFeature cannot be resolved yet; the wiring pass
     * then shows the pro items instead of relaunching.
     */
    public boolean pendingSubscriptionPurchase;

    /**
     * Set when PaywallTracker cannot be resolved yet; the wiring pass resolves it from the
     * application container and clears the flag.
     */
    public boolean pendingPaywallCheck;

    /**
     * Theme key from a theme result that arrived before ProFeatureFlag could be resolved from the
     * screen scope; applied and cleared after wiring.
     */
    public String pendingThemeName;

    /**
     * Limits the startup subscription prompt, whether from onboarding or the deferred prompt, to
     * one per activity instance.
     */
    public boolean subscriptionPromptShown = false;

    /**
     * Both flags make restart return without relaunching; the theme and settings results clear
     * them when they arrive.
     */
    public boolean themeChangePending;

    public boolean restartPending;

    /**
     * True when onCreate received saved state; the post-layout task then skips onFreshStart on the
     * view model.
     */
    public boolean restoredFromState;

    /**
     * The current presenter. It is null before onCreate, after rebuildScreen(false) and on
     * unsupported devices, and it is replaced when the height-to-width relation flips.
     */
    public CalculatorMainPresenter screen;

    /**
     * Run at the end of the post-layout task. It schedules a second task 100 ms later, which goes
     * through postDelayed and so is dropped if no screen root view exists by then.
     */
    public final RunnableTask postLayoutAction = new RunnableTask() {
        @Override
        public void doWork() {
            final RunnableTask action = new RunnableTask() {
                @Override
                public void doWork() {
                    CalculatorApplicationDelegateBase app =
                            (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
                    SubscriptionHooks subHooks = app.container.resolve(SubscriptionHooks.class);

                    ExtendedHandle hls = CalculatorMainActivity.this.application.container.resolve(ExtendedHandle.class);
                    // The stored flag stops the redirect from being offered again once it has been
                    // shown; an unset flag counts as not shown.
                    if (hls.getBoolean("PaidRedirectShown", false)) {
                        return;
                    }

                    AlertDialog dialog = new AlertDialog.Builder(CalculatorMainActivity.this).create();
                    // A fresh, not yet shown dialog is handed to the task, which runs on the
                    // shared executor rather than on the UI thread.
                    PaidRedirectTask task = new PaidRedirectTask(CalculatorMainActivity.this, dialog, subHooks, hls);
                    task.executeOnExecutor(ExecutorsHolder.EXECUTOR);
                }
            };

            postDelayed(action, 100);
        }
    };

    /**
     * Keeps strong references to tasks passed to postDelayed. The root view only holds a
     * WeakRunnable around a WeakReference, so without this list a pending task could be garbage
     * collected before its delay ends. onDestroy clears it.
     */
    public final ArrayList<ActivityTask> pendingRunnablesList = new ArrayList<ActivityTask>();

    /**
     * Copied from the presenter in rebuildScreen; back handling, the theme result and
     * showStartupDialogs read it to find or close the START drawer.
     */
    public CrossPromotionDrawerLayout drawerLayout;

    public CalculatorMainActivity() {
        super(LOG);
    }

    /**
     * restart may still do nothing when a theme or settings result is pending.
     */
    public final void relaunchIfAlive() {
        if (!isFinishing()) {
            restart();
        }
    }

    @Override
    public final boolean isLayoutToggled() {
        if (screen != null && screen.layoutState != null) {
            if (screen.layoutState.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
        app.attachActivity(this);
    }

    @Override
    public final boolean isMainScreen() {
        return true;
    }

    @Override
    public final void runOnUi(RunnableTask task) {
        final CalculatorMainPresenter currentScreen = this.screen;

        ActivityTask wrapper = new ActivityTask(
                this, currentScreen, task);
        this.runOnUiThread(wrapper);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events with no open overlay are looked at here.
        if (event.getAction() == KeyEvent.ACTION_UP && this.screen != null && this.screen.overlayManager != null) {
            if (this.screen.overlayManager.items.isEmpty()) {
                KeyboardListenerService listener = this.screen.viewContainer.services.resolve(KeyboardListenerService.class);

                event.getUnicodeChar(event.getMetaState());
                if (event.getKeyCode() != KeyEvent.KEYCODE_DEL) {
                    event.getKeyCode();
                }
            }
        }
        // Whatever the checks above find, the event still goes through the superclass dispatch and
        // its result is returned.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void postDelayed(RunnableTask task, int delayMs) {
        final CalculatorMainPresenter screen = this.screen;
        View screenView = screen == null ? null : screen.rootView;
        if (screenView == null) {
            return;
        }

        final ActivityTask wrappedTask = new ActivityTask(
                this, screen, task);
        this.pendingRunnablesList.add(wrappedTask);

        // The view keeps only this weak wrapper; the strong reference lives in
        // pendingRunnablesList until onDestroy clears it.
        WeakReference<ActivityTask> weakRef = new WeakReference<ActivityTask>(wrappedTask);
        Runnable weakRunnable = new WeakRunnable(weakRef);
        screenView.postDelayed(weakRunnable, delayMs);
    }

    @Override
    public final void setProgress(RunnableTask callback, int progress) {
        // The screen's scheduler (StateListener) for the key commands: a delay in milliseconds.
        postDelayed(callback, progress);
    }

    @Override
    public final void addListener(RunnableTask callback) {
        post(callback);
    }

    @Override
    public final void removeListener(RunnableTask callback) {
        // Nothing calls it: posted tasks are not taken back.
    }

    @Override
    public final GestureHandler getGestureHandler() {
        return screen.themeManager;
    }

    @Override
    public final void goEdgeToEdge() {

    }

    @Override
    public final void post(RunnableTask task) {
        final CalculatorMainPresenter screen = this.screen;
        View screenView = screen == null ? null : screen.rootView;
        if (screenView == null) {
            return;
        }

        final ActivityTask wrappedTask = new ActivityTask(
                this, screen, task);
        screenView.post(wrappedTask);
    }

    @Override
    public final CalculatorMainActivity getActivity() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Proxy request to purchase manager
        PurchaseManager.Companion.getInstance().activityResultHandler.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data stop here, so the pending flags below stay
        // untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) {
            return;
        }

        // The purchase flow's own code is checked first. Its result extra must be present, or
        // requireNonNull throws.
        if (requestCode == this.purchaseFlow.getRequestCode()) {
            final PurchaseFlow flow = this.purchaseFlow;
            final Parcelable result = data.getParcelableExtra(flow.getResultKey());
            Objects.requireNonNull(result);
            flow.handleResult(this, result);
            return;
        }

        // Handle upgrade purchase result
        if (requestCode == 2546) {
            // Only a successful purchase acts on this code. With placement UPGRADE_PLACEMENT the
            // memory buttons are enabled if they were off, and any successful purchase then
            // relaunches. An unsuccessful purchase matches none of the later codes, so nothing
            // else happens.
            boolean purchased = data.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED", false);
            if (purchased) {
                String placement = data.getStringExtra("com.zenrolio.foundation.android.userinteraction.EXTRA_PLACEMENT");
                if ("UPGRADE_PLACEMENT".equals(placement)) {
                    MemoryButtonsSettings memSettings = this.getService(MemoryButtonsSettings.class);
                    // The screen scope is not wired yet, so the work waits in pendingAppPurchase
                    // and this path returns without relaunching.
                    if (memSettings == null) {
                        pendingAppPurchase = true;
                        return;
                    }

                    if (!memSettings.isEnabled()) {
                        memSettings.persist();
                    }
                }
                relaunchIfAlive();
                return;
            }
        }

        // Handle theme change result
        if (requestCode == 3414) {
            // Cleared first so that a relaunch later in this branch is no longer blocked by
            // restart.
            themeChangePending = false;
            final String theme = data.getStringExtra("EXTRA_THEME");
            if (theme != null) {
                String themeKey;
                // Maps result names to theme keys; for example PLUS_DARK becomes darkulator_plus.
                // Any other name becomes Unknown and is still passed to selectTheme.
                switch (theme) {
                    case "MODERN_DARK":
                        themeKey = "material_dark";
                        break;
                    case "MODERN_LIGHT":
                        themeKey = "material_light";
                        break;
                    case "PLUS_DARK":
                        themeKey = "darkulator_plus";
                        break;
                    case "PLUS_LIGHT":
                        themeKey = "calculator_plus";
                        break;
                    default:
                        themeKey = "Unknown";
                        break;
                }

                final ProFeatureFlag preferences = this.getService(ProFeatureFlag.class);
                if (preferences != null) {
                    // selectTheme reports whether the theme actually changed. The screen and drawer
                    // are re-themed only then.
                    boolean themeChanged = preferences.selectTheme(themeKey);
                    if (themeChanged) {
                        // getService returned a service, so a presenter with a scope exists and
                        // screen is not null here.
                        screen.themeManager.applyTheme();
                        // The drawer's themed content is the first child of drawer_container;
                        // applyDrawerTheme returns at once when that child is null.
                        FrameLayout drawerContainer = (FrameLayout) this.drawerLayout.findViewById(R.id.drawer_container);
                        View drawerContent = drawerContainer.getChildAt(0);
                        applyDrawerTheme(drawerContent);
                    }
                } else {
                    // With no wired scope the key is kept and applied by the wiring pass in
                    // onGlobalLayout.
                    pendingThemeName = themeKey;
                }

                // The view source is refreshed whether or not the theme changed, and also when the
                // theme was only deferred.
                if (screen != null) {
                    if (screen.viewSource != null) {
                        screen.viewSource.refresh();
                    }
                }
            }

            final boolean appPurchased = data.getBooleanExtra("EXTRA_APP_PURCHASED", false);
            // An app purchase made from the theme screen relaunches, or, with no wired scope, is
            // deferred through pendingAppPurchase; either way CloseTheme below is skipped.
            if (appPurchased) {
                MemoryButtonsSettings memSettings = this.getService(MemoryButtonsSettings.class);
                if (memSettings == null) {
                    pendingAppPurchase = true;
                    return;
                }

                if (!memSettings.isEnabled()) {
                    memSettings.persist();
                }
                relaunchIfAlive();
                return;
            }

            // The same no-op task serves as both callbacks of the Internal/CloseTheme route; it is
            // reached only when no app purchase relaunched.
            final EmptyTask dispatchCallback = new EmptyTask();
            CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
            final KeyboardState keyboardState = app.container.resolve(KeyboardState.class);
            keyboardState.route("Internal", "CloseTheme", dispatchCallback, dispatchCallback);
        } else if (requestCode == 3416) {
            // Cleared so that the relaunch just below is not blocked by restart.
            restartPending = false;

            boolean appPurchased = data.getBooleanExtra("EXTRA_APP_PURCHASED", false);
            // An app purchase relaunches at once, and the individual change flags are not applied
            // to this instance.
            if (appPurchased) {
                relaunchIfAlive();
                return;
            }

            // Each extra is independent, so one settings result can apply several of the updates
            // below in this order.
            boolean keepScreenOn = data.getBooleanExtra("EXTRA_KEEP_SCREEN_ON_CHANGED", false);
            boolean precesionChanged = data.getBooleanExtra("EXTRA_PRECISION_CHANGED", false);
            boolean decimalSeparatorChanged = data.getBooleanExtra("EXTRA_DECIMAL_SEPARATOR_CHANGED", false);
            boolean thousandsSeparatorChanged = data.getBooleanExtra("EXTRA_THOUSANDS_SEPARATOR_CHANGED", false);
            boolean memoryButtonsChanged = data.getBooleanExtra("EXTRA_MEMORY_BUTTONS_CHANGED", false);
            boolean taxRateButtonChanged = data.getBooleanExtra("EXTRA_PRO_BUTTONS_CHANGED", false);
            boolean grandTotalIndicatorChanged = data.getBooleanExtra("EXTRA_GRAND_TOTAL_INDICATOR_CHANGED", false);
            boolean isTaxRateChanged = data.getBooleanExtra("EXTRA_TAX_RATE_CHANGED", false);

            // Update keep screen on preference
            if (keepScreenOn) {
                // applyKeepScreenOn reads the current setting and both adds and clears the window
                // flag, so it is correct whichever way the setting changed.
                applyKeepScreenOn();
            }

            // Precision and the later view-model updates need a presenter whose screenLayout
            // exists; unlike the memory buttons, no pending flag is set when it does not.
            if (precesionChanged) {
                if (this.screen != null) {
                    final ScreenLayout screenOps = this.screen.screenLayout;
                    if (screenOps != null) {
                        final CalculatorViewModelContract viewModel = screenOps.viewModel;
                        viewModel.updatePrecisionHint();
                    }
                }
            }
            if (decimalSeparatorChanged) {
                if (this.screen != null) {
                    final ScreenLayout screenOps = this.screen.screenLayout;
                    if (screenOps != null) {
                        final CalculatorViewModelContract viewModel = screenOps.viewModel;
                        // The snapshot is restored so the display is formatted again with the new
                        // separator; the decimal key is relabeled only when the screen is
                        // inflated.
                        viewModel.restoreSnapshot();

                        if (this.screen.isInflated()) {
                            DecimalKeyComponent menu = this.screen.getComponent(DecimalKeyComponent.class);
                            menu.refresh();
                        }
                    }
                }
            }
            // The thousands separator affects only the display text, so no key component is
            // refreshed here.
            if (thousandsSeparatorChanged) {
                if (this.screen != null) {
                    final ScreenLayout screenOps = this.screen.screenLayout;
                    if (screenOps != null) {
                        final CalculatorViewModelContract viewModel = screenOps.viewModel;
                        viewModel.restoreSnapshot();
                    }
                }
            }
            if (memoryButtonsChanged) {
                final MemoryButtonsSettings memSettings = this.getService(MemoryButtonsSettings.class);
                // Visibility follows the stored memory-buttons setting, not the extra itself.
                if (memSettings != null) {
                    this.setPremiumItemsVisible(memSettings.isEnabled());
                }
            }
            if (taxRateButtonChanged) {
                final TaxRateFeature taxRateFeature = this.getService(TaxRateFeature.class);
                // TaxRateFeature only acts as a check that the scope is wired; the visibility
                // comes from ProModeSettings in the application container.
                if (taxRateFeature != null) {
                    // The pro items follow the current pro mode setting.
                    this.setProItemsVisible(this.application.container.resolve(ProModeSettings.class).isProModeOn());
                }
            }
            if (grandTotalIndicatorChanged) {
                if (this.screen != null) {
                    final ScreenLayout screenOps = this.screen.screenLayout;
                    if (screenOps != null) {
                        final CalculatorViewModelContract viewModel = screenOps.viewModel;
                        viewModel.updateTapeStatus();
                    }
                }
            }
            if (isTaxRateChanged) {
                if (this.screen != null) {
                    final ScreenLayout screenOps = this.screen.screenLayout;
                    if (screenOps != null) {
                        final CalculatorViewModelContract viewModel = screenOps.viewModel;
                        viewModel.onTaxReset();
                    }
                }
            }

            // Settings is closed through the same route as the theme screen, with
            // Internal/CloseSettings and no-op callbacks.
            final EmptyTask dispatchCallback = new EmptyTask();
            CalculatorApplicationDelegateBase app = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
            final KeyboardState keyboardState = app.container.resolve(KeyboardState.class);
            keyboardState.route("Internal", "CloseSettings", dispatchCallback, dispatchCallback);
        } else if (requestCode == 3596) {
            // Subscription results are handled in onSubscriptionPurchased, which may relaunch or
            // defer.
            this.onSubscriptionPurchased(data);
        }
    }

    @Override
    public final void onBackPressed() {
        if (this.screen == null) {
            super.onBackPressed();
            return;
        }

        // An open START drawer is closed, and this press is consumed here.
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawers();
                return;
            }
        }

        final CalculatorMainPresenter currentScreen = this.screen;

        // When default back handling throws IllegalStateException, the activity finishes instead.
        final RunnableTask onSuccess = new RunnableTask() {
            @Override
            public void doWork() {
                try {
                    CalculatorMainActivity.super.onBackPressed();
                } catch (IllegalStateException e) {
                    finish();
                }
            }
        };

        final RunnableTask onFail = new RunnableTask() {
            @Override
            public void doWork() {
                // Used as the failure callback of the ExitApp route: the activity finishes instead
                // of running default back handling.
                finish();
            }
        };

        ScreenLayout screenLayout = currentScreen.screenLayout;
        // Before the wiring pass creates screenLayout, a back press is consumed without effect.
        if (screenLayout != null) {
            LinkedList<Overlay> overlays = screenLayout.overlays.items;
            if (!overlays.isEmpty()) {
                // Only the last overlay in the list closes, with BACK_CLICK as its reason, so each
                // press removes one overlay.
                overlays.get(overlays.size() - 1).close(CloseReason.BACK_CLICK);
            } else if (currentScreen.viewSource != null) {
                currentScreen.actionDispatcher.route("ExitApp", null, onSuccess, onFail);
            } else {
                onSuccess.run();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The rotation controller hears about the change before the superclass applies the new
        // configuration.
        if (this.rotationObserver != null) {
            this.rotationObserver.onRotationSettingChanged();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LOG.info("OnCreate CalculatorMainActivity");

        boolean innerRestart = this.getIntent().getBooleanExtra("RESTART_HELPER_EXTRA_INNER_RESTART", false);
        if (innerRestart) {
            RestartAnimation animation = (RestartAnimation) this.getIntent().getSerializableExtra("RESTART_HELPER_OVERRIDE_ANIMATION");
            if (animation != null) {
                // The restart animation's ordinal picks the transition: 0 slides the new screen
                // up, 1 cross-fades, and 2 shows no animation; any other ordinal keeps the
                // default.
                switch (animation.ordinal()) {
                    case 0:
                        this.overridePendingTransition(com.zenrolio.foundation.android.utils.R.anim.anim_show_slide_up, 0);
                        break;
                    case 1:
                        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    case 2:
                        this.overridePendingTransition(0, 0);
                        break;
                }
            }
        }

        super.onCreate(savedInstanceState);

        // Decides later whether the view model gets onFreshStart.
        this.restoredFromState = savedInstanceState != null;

        if (DeviceCheck.isEdgeToEdgeEnabled(this)) {
            Window window = this.getWindow();
            WindowUtils.setDecorFitsSystemWindows(window, false);
        }
        // The window background is removed; the screen's own views are expected to paint the whole
        // area.
        this.getWindow().setBackgroundDrawable(null);

        this.getWindow().getDecorView();
        ThemeFallback.value = this.getString(R.string.themeFallback);

        CalculatorApplicationDelegateBase app = this.application;
        app.onActivityCreated(this);

        final CalculatorApplicationDelegateBase app0 = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
        this.onboarding = app0.container.resolve(OnboardingManager.class);
        this.purchaseFlow = app0.container.resolve(PurchaseFlow.class);
        this.purchaseFlow.initialize();

        PreferenceStorage preferences = app.container.resolve(PreferenceStorage.class);
        this.deviceNotSupported = preferences.getBoolean("device_not_supported", false);
        this.firstCrashTimestamp = preferences.getLong("first_crash_timestamp", 0L);
        this.lastCrashTimestamp = preferences.getLong("last_crash_timestamp", 0L);
        boolean darkTheme = app.container.resolve(ProFeatureFlag.class).isDarkTheme();
        // Local night mode follows the app's dark-theme setting, not the system one; for example a
        // dark theme forces MODE_NIGHT_YES.
        int mode = darkTheme ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        this.getDelegate().setLocalNightMode(mode);
        this.lifecycleTracker = app.container.resolve(AppHooks.class);
        this.lifecycleTracker.configure(this);
        // On an unsupported device nothing below runs: no presenter is built, screen stays null
        // and onResume shows the support dialog instead.
        if (deviceNotSupported) {
            return;
        }

        this.rotationObserver = (ScreenOrientationController) app.container.resolve(OrientationController.class);
        this.preferences = app.container.resolve(GestureProvider.class);
        this.ratingPrompt = app.container.resolve(DiscountService.class);
        this.bannerManager = app.container.resolve(ConnectivityState.class);
        this.upgradeManager = app.container.resolve(AdsState.class);

        ScreenOrientationController observer = this.rotationObserver;
        observer.activity = this;
        // The observer is registered with notifyForDescendants set to true for the accelerometer
        // rotation setting; onDestroy removes it.
        this.getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, observer.rotationObserver);

        if (this.getIntent().getBooleanExtra("EXTRA_PAID_REDIRECT", false)) {
            final boolean bootedFromUninstallRedirect = this.getIntent().getBooleanExtra("EXTRA_PAID_REDIRECT_UNINSTALL", false);
            // For example, a redirect with uninstall logs the message ending in " (with
            // uninstall)."; without it the suffix is empty.
            String suffix = bootedFromUninstallRedirect ? " (with uninstall)" : "";
            final TaggedLogger writer = LOG.writer;
            if (writer.isWarnEnabled) {
                writer.logFormatted("WARN", "Starting up from redirect to paid application%s.", new Object[]{suffix});
            }

            this.lifecycleTracker.registerService(AnalyticsEvents.paidRedirectWithUninstall(bootedFromUninstallRedirect));
        }
        this.promoState = app.container.resolve(FeaturePromoPolicy.class);
        // Builds the presenter and its root view only; services, views and bindings are wired on
        // the first global layout.
        this.rebuildScreen(true);
        this.applyKeepScreenOn();
        // Google's consent flow; once it has ended, the ad providers start (AdsStartup).
        new ConsentManager(this, new AdsStartup(this)).requestConsentUpdate();

        // Only a fresh launch handles its intent here; intents delivered later come through
        // onNewIntent, and recreated activities skip it.
        if (savedInstanceState == null) {
            // Handle startup intent
            this.handleIntent(this.getIntent());
        }
    }

    @Override
    public final void onDestroy() {
        if (!deviceNotSupported) {
            ScreenOrientationController observer = this.rotationObserver;
            Context context = observer.activity;
            context.getContentResolver().unregisterContentObserver(observer.rotationObserver);
            this.rebuildScreen(false);
        }

        this.bannerManager = null;
        this.upgradeManager = null;
        this.rotationObserver = null;
        this.lifecycleTracker = null;
        this.ratingPrompt = null;
        // Drops the strong references to tasks still waiting on the root view, so their weak
        // wrappers can be collected.
        this.pendingRunnablesList.clear();
        super.onDestroy();
    }

    @Override
    public final void onGlobalLayout() {
        if (this.screen.isInflated()) {
            View contentView = this.screen.contentHolder.view;
            int viewWidth = contentView.getWidth();
            int viewHeight = contentView.getHeight();
            // A zero width or height means the content has not been measured yet, so the event is
            // ignored.
            if (viewWidth != 0) {
                if (viewHeight != 0) {
                    final ScreenSize previousSize = this.screen.screenLayout.sizeProvider.getSize();
                    final ScreenSize newSize = new ScreenSize(viewWidth, viewHeight);

                    // Each flag is true when height divided by width exceeds 1; when the two
                    // differ the screen is rebuilt from scratch instead of resized.
                    boolean wasLandscape = Math.abs(previousSize.height / previousSize.width) > 1.0f;
                    boolean nowLandscape = Math.abs(newSize.height / newSize.width) > 1.0f;
                    if (wasLandscape != nowLandscape) {
                        // The new presenter is not inflated, so its wiring runs on the next global
                        // layout.
                        this.rebuildScreen(true);
                    } else {
                        final ScreenLayout screenOps = this.screen.screenLayout;
                        ScreenSize currentSize = screenOps.sizeProvider.getSize();
                        float previousHeight = currentSize.height;
                        float previousWidth = currentSize.width;
                        // A size within 0.00001 of the stored one in both dimensions counts as
                        // unchanged, so repeated layout passes do not relayout.
                        if (Math.abs((double) (newSize.height - previousHeight)) < 0.00001 && (Math.abs((double) (newSize.width - previousWidth)) < 0.00001)) {
                            return;
                        }

                        // The new size is stored before invalidating and relaying out the root,
                        // and every overlay relays out against it afterwards.
                        screenOps.setSize(newSize);
                        screenOps.invalidate();
                        screenOps.viewContainer.root.layout();

                        LinkedList<Overlay> dialogItems = screenOps.overlays.items;

                        for (Overlay item : dialogItems) {
                            item.relayout();
                        }

                        final OverlayManager overlayManager = this.screen.overlayManager;
                        // The overlay manager is reset after the overlays relaid out, and the
                        // orientation controller is told about the new size.
                        overlayManager.reset();

                        this.screen.orientationController.onRotationSettingChanged();

                        if (newSize.height != this.screen.lastHeight) {
                            this.screen.lastHeight = newSize.height;
                        }
                    }
                }
            }
            return;
        }

        // From here the screen is wired once: colors, container, bindings, view tree, attachment,
        // click handlers, then replay of pending work.
        final CalculatorViewModelContract calculatorViewModel = this.viewModel;
        final CalculatorMainPresenter presenter = this.screen;

        final CalculatorApplicationDelegateBase application = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
        final ThemeResolver resolver = presenter.themeManager.sessionHelper;
        // Cache entries are made for the first color and, when present, the third color of the
        // primary and secondary sets, keyed by color name.
        final HashMap<String, ThemeResolver.Entry> cache = resolver.cache;
        final ColorSet primarySet = resolver.source.getColorSet(ThemeVariant.PRIMARY);
        cache.put(primarySet.first().getName(), new ThemeResolver.Entry());
        ThemeColor primarySecondColor = primarySet.third();
        if (primarySecondColor != null) {
            cache.put(primarySecondColor.getName(), new ThemeResolver.Entry());
        }

        final ColorSet secondarySet = resolver.source.getColorSet(ThemeVariant.SECONDARY);
        cache.put(secondarySet.first().getName(), new ThemeResolver.Entry());
        ThemeColor secondarySecondColor = secondarySet.third();
        if (secondarySecondColor != null) {
            cache.put(secondarySecondColor.getName(), new ThemeResolver.Entry());
        }

        final OrientationController orientation = presenter.orientationController;
        boolean toggleValue = orientation.isLandscape();
        // layoutState is fixed here from isLandscape. It chooses the bindings ServiceModule
        // creates and which components setPremiumItemsVisible and setProItemsVisible use.
        presenter.layoutState = new ToggleState();
        presenter.layoutState.enabled = toggleValue;
        orientation.onRotationSettingChanged();

        final ContainerConfigurator factory = application.container.resolve(ContainerConfigurator.class);
        // Each wiring pass gets a new CalculatorView container, configured before any instance is
        // bound into it.
        ManagedContainer container = application.container.createContainer("CalculatorView");

        factory.configure(container);
        ModuleBindings screenDescriptor = application.container.resolve(ServiceModule.class).createBindings(presenter.layoutState, container);

        Context screenContext = presenter.rootView.getContext();
        ScrollViewFactory scrollViewFactory = new ScrollViewFactory(screenContext);
        final GestureProvider gestureProvider = application.container.resolve(GestureProvider.class);
        Resources resources = presenter.activity.getResources();
        ReminderFormatter navigator = new ReminderFormatter(resources, gestureProvider);

        // Register view model and screen services in the screen container
        container.bind(CalculatorViewModelContract.class).registerInstance(calculatorViewModel);
        // Resolving these types from the screen scope returns these exact instances; the theme
        // manager serves both as ViewFactory and LayoutBuilder.
        container.bind(LayoutFactory.class).registerInstance(scrollViewFactory);
        container.bind(ViewFactory.class).registerInstance(presenter.themeManager);
        container.bind(ColorProvider.class).registerInstance(resolver);
        container.bind(LayoutBuilder.class).registerInstance(presenter.themeManager);
        container.bind(MainActivityHost.class).registerInstance(presenter);

        ServiceRegistration hostRegistry = container.bind(ActivityHost.class);
        ActivityHost host = presenter.host;
        hostRegistry.registerInstance(host);
        // The presenter's host is bound both as ActivityHost and as KeyboardListenerService.
        container.bind(KeyboardListenerService.class).registerInstance(host);
        // This activity is the StateListener whose setProgress and addListener schedule the
        // screen's key commands on the root view.
        container.bind(StateListener.class).registerInstance(this);
        container.bind(MenuToggler.class).registerInstance(new DrawerMenuToggler(presenter));

        GestureHandler gestureHandler = presenter.themeManager;
        ViewGroup rootView = presenter.rootView;
        LayoutHolder componentRegistrar = new LayoutHolder(rootView);
        // One overlay manager is created per wiring pass and bound as MenuController, ItemListener
        // and ContentProviderRegistry.
        presenter.overlayManager = new OverlayManager(gestureHandler, componentRegistrar);

        container.bind(MenuController.class).registerInstance(presenter.overlayManager);
        container.bind(ItemListener.class).registerInstance(presenter.overlayManager);
        container.bind(ContentProviderRegistry.class).registerInstance(presenter.overlayManager);
        container.bind(Navigator.class).registerInstance(navigator);
        container.bind(Tutorial.class).toType(NoOpCallbacks.class);
        // One ScreenComponents instance is bound under three interfaces, so components, lifecycle
        // and layout events share its state.
        ScreenComponents screenComponents = new ScreenComponents();
        container.bind(ScreenComponent.class).registerInstance(screenComponents);
        container.bind(ScreenLifecycleListener.class).registerInstance(screenComponents);
        container.bind(LayoutListener.class).registerInstance(screenComponents);

        ManagedContainer.ContainerResolver keyedContainer = container.resolver;
        // From this assignment on, getService returns services instead of null, which is why the
        // pending flags are consumed only after it.
        presenter.scope = keyedContainer;

        KeyScope keyScope = new KeyScope(keyedContainer);
        LayoutHolder contentHolder = presenter.contentHolder;
        LinkedList<ModuleDescriptor> overrideDescriptors = screenDescriptor.modules;
        ComponentLookup loader = keyScope.resolver;
        // The resolver combines the scope lookup with the module overrides from the bindings;
        // every component entry below shares the one key.
        KeyScope.Resolver factoryProvider = keyScope.new Resolver(loader, overrideDescriptors);
        KeyScope.Key key = new KeyScope.Key(factoryProvider);

        LinkedList<ComponentEntry> componentBindings = new LinkedList<ComponentEntry>();
        Iterator<ComponentFactory> componentFactories = screenDescriptor.factories.iterator();
        while (componentFactories.hasNext()) {
            componentBindings.add(componentFactories.next().create(key));
        }
        // The layout class named by the bindings is resolved and builds the root view tree inside
        // the content holder.
        ViewTreeBuilder viewTreeBuilder = (ViewTreeBuilder) loader.resolve(screenDescriptor.layoutClass);
        LayoutRoot root = viewTreeBuilder.build(contentHolder, key);
        ViewContainer viewContainer = new ViewContainer(root, factoryProvider, componentBindings, loader);
        presenter.viewContainer = viewContainer;

        OverlayManager overlayManager = presenter.overlayManager;
        GestureHandler themeHandler = presenter.themeManager;
        // Once screenLayout exists, the view-model updates in onActivityResult and overlay back
        // handling can reach it.
        presenter.screenLayout = new ScreenLayout(calculatorViewModel, viewContainer, overlayManager, themeHandler);

        presenter.menuState = presenter.scope.resolve(MenuState.class);
        presenter.adBanner = presenter.scope.resolve(ProductListener.class);
        // The default layout has the banner slot (BannerLayout): it shows what the screen's
        // ControlFactory makes, a banner while ads are shown.
        application.bannerAds = null;
        // A banner is set up only when the bindings include BannerLayout and the control factory
        // is a BannerControlFactory; otherwise bannerAds stays null and the pause and resume calls
        // skip it.
        if (factoryProvider.find(BannerLayout.class) != null) {
            ControlFactory bannerFactory = presenter.scope.create(ControlFactory.class);
            if (bannerFactory instanceof BannerControlFactory) {
                BannerAdContainer banner = ((BannerControlFactory) bannerFactory).rootView;
                presenter.viewSource.bannerSlot.addView(banner);
                application.bannerAds = new CalculatorApplicationDelegateBase.BannerAds(banner);
            }
        }

        // The resource loader's pool is drained before views attach: the immediate queue runs, the
        // pool shuts down and is awaited up to 10000 ms, the queue runs again to pick up late
        // results, and the pool is dropped.
        DelayedResourceLoader resourceLoader = presenter.themeManager.resourceLoader;
        if (resourceLoader.threadPool != null) {
            resourceLoader.runImmediateQueue();
            ExecutorService executor = ((ThreadPools.ExecutorPool) resourceLoader.threadPool).executor;
            try {
                executor.shutdown();
                executor.awaitTermination(10000L, TimeUnit.MILLISECONDS);  // 10 s.
            } catch (InterruptedException e) {
                // If the wait is interrupted while the pool is still running, its tasks are
                // cancelled with shutdownNow.
                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.shutdownNow();
                }
            }

            resourceLoader.runImmediateQueue();
            resourceLoader.threadPool = null;
        }
        presenter.tutorial = presenter.scope.resolve(Tutorial.class);

        ScreenLayout screenLayout = this.screen.screenLayout;
        ViewContainer attachedContainer = screenLayout.viewContainer;
        LayoutContext layoutContext = screenLayout.layoutContext;
        ComponentLookup serviceResolver = attachedContainer.services;
        // The root attaches first; then each binding gets its view model from the scope, and each
        // component entry gets its controller.
        attachedContainer.root.attach();

        BindingRegistry bindings = attachedContainer.bindings;
        Iterator itPresenters = bindings.getTypes().iterator();

        while (itPresenters.hasNext()) {
            ServiceBinding binding = bindings.get((Class) itPresenters.next());
            ViewHolder<?> boundPresenter = (ViewHolder<?>) serviceResolver.resolve(binding.descriptor.getViewModelClass());
            binding.binder.attachView(layoutContext, boundPresenter);
        }

        for (ComponentEntry entry : attachedContainer.components) {
            ViewAttacher controller = (ViewAttacher) serviceResolver.resolve(entry.presenterType);
            Object wrapper = entry.factory.create(entry.key.getValue());
            // Wrappers that are EventHandlers attach themselves to their controller; any other
            // wrapper is handed to the controller's attach.
            if (wrapper instanceof EventHandler) {
                ((EventHandler) wrapper).attachTo(layoutContext, controller);
                continue;
            }
            controller.attach(layoutContext, wrapper);
        }

        // The display's side button opens and closes the history panel over the screen.
        final CalculatorMainPresenter shown = this.screen;
        ((View) attachedContainer.find(DisplayController.class).sideButton.getView().getAndroidView()).setOnClickListener(
                v -> HistoryPanelController.toggle(screenLayout.viewModel, shown.themeManager, serviceResolver.resolve(LayoutFactory.class), shown.overlayManager));
        // The steps screen and its nearest-denominator page open through their opener, which finds
        // the main screen's content and scene among the screen's parts.
        attachedContainer.resolver.components.put(LayoutHolder.class, shown.contentHolder);
        attachedContainer.resolver.components.put(SceneModule.class, new SceneModule(new AndroidViewWrapper(shown.rootView)));
        // The drawer is the menu that setProItemsVisible refreshes.
        attachedContainer.resolver.components.put(MenuRefresher.class, shown.viewSource);
        // The factory lambda ignores its screenHost argument and passes the presenter's action
        // dispatcher to StepsScreen.
        final LayoutUpdater stepsOpener = new LayoutUpdater(shown, shown.overlayManager, application.container.resolve(Analytics.class), screenLayout.viewModel,
                shown.themeManager, serviceResolver.resolve(LayoutFactory.class), serviceResolver.resolve(Navigator.class), serviceResolver.resolve(StateListener.class),
                (viewModel, viewFactory, layoutFactory, orientationProvider, screenHost, flags, storage, store) ->
                        new StepsScreen(viewModel, viewFactory, layoutFactory, orientationProvider, flags, shown.actionDispatcher, storage, store),
                new NearestDenominatorPageFactory(), application.container.resolve(FeatureFlags.class), application.container.resolve(StorageAccessor.class),
                shown.orientationController, application.container.resolve(SettingsViewModel.class), application.container.resolve(ModuleP.class), null, CalculatorMainActivity.this.ratingPrompt);
        // A tap on the display, while the view model has the steps of a fraction result, opens the
        // steps screen over the screen (the nearest-denominator page while its switch is shown and
        // pro mode is on, as the opener's onLayoutLoaded picks).
        ((View) attachedContainer.find(DisplayOverlay.class).getLayout().getView().getAndroidView()).setOnClickListener(v -> {
            if (screenLayout.viewModel.getCanShowHistory().getValue()) {
                // The second argument is false only when the switch is enabled and pro mode is on;
                // for example, with pro mode off it is true.
                LayoutUpdater.update(stepsOpener, !(stepsOpener.layoutSwitch.isEnabled() && stepsOpener.layoutSwitch.isProModeOn()), false);
            }
        });

        // The view model initializes only after all views are attached; overlays are enabled right
        // after.
        screenLayout.viewModel.initialize();
        screenLayout.overlays.enabled = true;
        // The pro keys show while pro mode is on.
        this.setProItemsVisible(application.container.resolve(ProModeSettings.class).isProModeOn());

        this.viewModel.postAfterLayout(new RunnableTask() {
            @Override
            public void doWork() {
                // The task may run after the activity is destroyed, in which case it stops here.
                if (CalculatorMainActivity.this.isDestroyed()) return;

                if (!restoredFromState) {
                    CalculatorMainActivity.this.viewModel.onFreshStart();
                }

                Intent startIntent = CalculatorMainActivity.this.getIntent();
                if (startIntent != null && startIntent.getBooleanExtra("EXTRA_SHOW_CONGRATULATION_SCREEN", false)) {
                    // The extra is removed so a later recreate with the same intent does not show
                    // the congratulation screen again; the rating prompt is skipped on that start.
                    startIntent.removeExtra("EXTRA_SHOW_CONGRATULATION_SCREEN");
                    final StorageAccessor launcher = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(StorageAccessor.class);
                    launcher.launchCongratulations(CalculatorMainActivity.this);
                } else {
                    // A fresh start opens the rating prompt when its rules say it is due.
                    ratingPrompt.showRatingScreen();
                }

                CalculatorMainPresenter currentScreen = CalculatorMainActivity.this.screen;
                if (currentScreen != null) {
                    ActivityHost scheduler = currentScreen.scheduler;
                    // Both refresh tasks go through the presenter's scheduler 50 ms later; the
                    // delayed resource loading starts at the same time.
                    scheduler.postDelayed(new RefreshTask(currentScreen), 50);
                    scheduler.postDelayed(new ThemeRefreshTask(currentScreen), 50);
                    DelayedResourceLoader loader = currentScreen.themeManager.resourceLoader;
                    loader.started = true;
                    loader.startDelayedLoading();
                    currentScreen.themeManager.resourceLoader.enabled = true;
                }
                // Schedules the paid-redirect check 100 ms after this task.
                CalculatorMainActivity.this.postLayoutAction.run();
            }
        });

        final CalculatorApplicationDelegateBase application7 = this.application;
        // Deferred work is replayed in a fixed order: theme, app purchase, pro mode, subscription
        // purchase and paywall check; each flag is cleared after its step.
        if (this.pendingThemeName != null) {
            ProFeatureFlag cfg = application7.container.resolve(ProFeatureFlag.class);
            if (cfg.selectTheme(this.pendingThemeName)) {
                this.screen.themeManager.applyTheme();
            }
            this.pendingThemeName = null;
        }

        if (this.pendingAppPurchase) {
            MemoryButtonsSettings cfg = application7.container.resolve(MemoryButtonsSettings.class);
            // The setting is persisted and the items shown only if memory buttons were still off;
            // the flag is cleared either way.
            if (!cfg.isEnabled()) {
                cfg.persist();
                this.setPremiumItemsVisible(true);
            }
            this.pendingAppPurchase = false;
        }

        if (this.pendingPremiumCheck) {
            ProModeSettings cfg = application7.container.resolve(ProModeSettings.class);
            // Pro mode is switched on only if it was off, and the subscription status image
            // follows it.
            if (!cfg.isProModeOn()) {
                cfg.toggleProMode();
                this.refreshSubscriptionStatus();
            }
            this.pendingPremiumCheck = false;
        }

        // A subscription purchase shows the pro items at once; if PaywallTracker is still missing
        // it sets pendingPaywallCheck, which the next block consumes in this same pass.
        if (this.pendingSubscriptionPurchase) {
            TaxRateFeature menuService = application7.container.resolve(TaxRateFeature.class);
            this.setProItemsVisible(true);
            final PaywallTracker dv = this.getService(PaywallTracker.class);
            if (dv != null) {
                System.currentTimeMillis();
            } else {
                this.pendingPaywallCheck = true;
            }
            this.pendingSubscriptionPurchase = false;
        }

        if (this.pendingPaywallCheck) {
            PaywallTracker dv = application7.container.resolve(PaywallTracker.class);
            System.currentTimeMillis();
            this.pendingPaywallCheck = false;
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key toggles the drawer through the MenuToggler bound during wiring and consumes
        // the event; before wiring it gets default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            final CalculatorMainPresenter screen = this.screen;
            if (screen != null) {
                final ViewContainer viewList = screen.viewContainer;
                if (viewList != null) {
                    MenuToggler menu = viewList.services.resolve(MenuToggler.class);
                    menu.toggle();
                    return true;
                }
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the start-subscription action acts, as in handleIntent.
        this.handleIntent(intent);
    }

    @Override
    public final void onPause() {
        if (!deviceNotSupported) {
            CalculatorApplicationDelegateBase app = this.application;
            // The app's ads: its interstitial units (made by the first InterstitialMediator) stop
            // loading, and so does the banner.
            InterstitialAdsManager adsManager = InterstitialAdsManager.instance;
            if (adsManager != null) {
                adsManager.pauseAds();
            }

            CalculatorApplicationDelegateBase.BannerAds adBanner = app.bannerAds;
            if (adBanner != null) {
                adBanner.session.pause();
            }

            ActivityPauseHandler pauseTask = app.container.resolve(ActivityPauseHandler.class);
            pauseTask.onPause(app);
        }

        this.resumed = false;
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only single-permission camera requests are forwarded; the listener is told whether the
        // first grant result was granted.
        if (permissions.length == 1 && permissions[0].equals(Manifest.permission.CAMERA)) {
            boolean result = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            VisibilityListener service = this.getService(VisibilityListener.class);
            service.onVisibilityChanged(result);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On an unsupported device each resume shows the support dialog; with nothing stored the
        // text is "startTimestamp: 0; endTimestamp: 0".
        if (deviceNotSupported) {
            FragmentTransitionListener tracker = application.container.resolve(FragmentTransitionListener.class);
            String descriptionValue = "startTimestamp: " + firstCrashTimestamp + "; endTimestamp: " + lastCrashTimestamp;
            tracker.show(this, AnalyticsEvents.deviceNotSupportedDialogCancel, AnalyticsEvents.deviceNotSupportedDialogContactSupport,
                    AnalyticsEvents.deviceNotSupportedDialogShow(descriptionValue), descriptionValue);
            return;
        }
        ArrayList missingResources;
        // Resources found missing are reported on every resume while the shared list is not empty,
        // and this also sets resourcesMissing.
        if ((missingResources = ErrorLog.missingResources).size() > 0) {
            this.reportMissingResource(missingResources.toString());
        }

        if (DeviceCheck.isEdgeToEdgeEnabled(this)) {
            CalculatorApplicationDelegateBase app = application;
            final ProFeatureFlag themeSettings = app.container.resolve(ProFeatureFlag.class);
            boolean darkTheme = themeSettings.isDarkTheme();
            Window window = this.getWindow();
            View decorView = this.getWindow().getDecorView();
            WindowInsetsControllerCompat insetsHelper = new WindowInsetsControllerCompat(window, decorView);
            // Light system bars go with a light theme; for example a dark theme gets light-colored
            // bar icons.
            boolean lightBars = !darkTheme;

            insetsHelper.setAppearanceLightStatusBars(lightBars);
            insetsHelper.setAppearanceLightNavigationBars(lightBars);
        }
        // The interstitials and the banner paused with the screen load again.
        if (this.screen != null) {
            // The action dispatcher restarts, and the banner session resumes when a banner was set
            // up during wiring.
            this.screen.actionDispatcher.start();
        }
        CalculatorApplicationDelegateBase.BannerAds adBanner = application.bannerAds;
        if (adBanner != null) {
            adBanner.session.resumeAds();
        }
        // resumed is set before showStartupDialogs, which returns early without it.
        this.resumed = true;
        this.showStartupDialogs();
    }

    @Override
    public final boolean onSearchRequested() {
        CalculatorMainPresenter screen = this.screen;
        if (screen != null) {
            // The lookup result is unused and the method returns false, so no search is started.
            screen.viewContainer.services.resolve(PrecisionSettingsMarker.class);
        }

        return false;
    }

    @Override
    public final void onStop() {
        // lifecycleTracker is still set here, because onDestroy clears it only after onStop.
        this.lifecycleTracker.onAppCreate(this.getApplication());
        super.onStop();
    }

    public final void restart() {
        // No relaunch while a theme or settings result is pending; the flags are cleared when that
        // result arrives.
        if (restartPending || themeChangePending) {
            return;
        }

        Bundle extras = new Bundle();
        // The congratulation flag rides on the current intent, so the new instance's post-layout
        // task sees it; for example after a subscription purchase it is true.
        extras.putBoolean("EXTRA_SHOW_CONGRATULATION_SCREEN", this.showCongratulations);

        Intent intent = this.getIntent();
        intent.putExtras(extras);

        // Transitions are disabled on both sides of finish, and the intent carries
        // FLAG_ACTIVITY_NO_ANIMATION, so the relaunch looks seamless.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        finish();
        overridePendingTransition(0, 0);

        startActivity(intent);
    }

    public List<CrossPromoApp> getDrawerItems() {
        // Fixed list of nine apps in this order, handed to the drawer's coroutine loader in
        // rebuildScreen.
        return Arrays.asList(
                CrossPromoApp.MAGNIFIER,
                CrossPromoApp.TIMER,
                CrossPromoApp.FLASHLIGHT,
                CrossPromoApp.MIRROR,
                CrossPromoApp.SOUND_RECORDER,
                CrossPromoApp.BARCODE,
                CrossPromoApp.CURRENCY_CONVERTER,
                CrossPromoApp.FRACTION,
                CrossPromoApp.DISCOUNT);
    }

    public final void applyDrawerTheme(View view) {
        // Needs a presenter and the drawer field views; the content must be a
        // CrossPromotionDrawerVerticalLayout with the header image as its first child.
        if (view == null) {
            return;
        }

        ThemeManager themeManager = this.screen.themeManager;
        int backgroundResId = themeManager.getDrawableId(DrawableKeys.DRAWER_HEADER);
        ThemeResolver resolver = themeManager.sessionHelper;

        ImageView imageView = view.findViewById(R.id.drawer_header);
        imageView.setImageResource(backgroundResId);

        CrossPromotionDrawerVerticalLayout layout = (CrossPromotionDrawerVerticalLayout) view;

        View imageViewCheck = layout.getChildAt(0);
        if (!(imageViewCheck instanceof ImageView)) {
            ErrorReporter.report("First view should be ImageView");
            return;
        }

        Drawable drawable = ((ImageView) imageViewCheck).getDrawable();
        if (drawable != null) {
            // The aspect ratio is width over height as float; for example a 1200 by 600 drawable
            // gives 2.0.
            layout.aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }

        ProModeSettings settings = this.getService(ProModeSettings.class);
        // The switch icon and toggle tints are applied only when ProModeSettings is resolvable and
        // enabled.
        if (settings != null) {
            boolean isPro = settings.isEnabled();
            if (isPro) {
                @DrawableRes int drawerDrawable = themeManager.getDrawableId(DrawableKeys.DRAWER_SWITCH_ICON);
                drawerSwitch.setLeftDrawable(ContextUtils.getDrawable(this,
                        drawerDrawable));

                int uncheckedBgId = resolver.getColor(ThemeColors.MENU_TOGGLE_TRACK_COLOR);
                int checkedThumbId = resolver.getColor(ThemeColors.MENU_TOGGLE_THUMB_COLOR);
                int uncheckedThumbId = resolver.getColor(ThemeColors.MENU_TOGGLE_TRACK_COLOR_CHECKED);
                int checkedBgId = resolver.getColor(ThemeColors.MENU_TOGGLE_THUMB_COLOR_CHECKED);

                // The first state is unchecked and the second checked; the thumb gets the thumb
                // color then the thumb checked color, and the track gets the track color then the
                // track checked color.
                int[][] states = { new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked} };

                drawerSwitch.getToggle().setThumbTintList(new ColorStateList(states, new int[]{checkedThumbId, checkedBgId}));
                drawerSwitch.getToggle().setTrackTintList(new ColorStateList(states, new int[]{uncheckedBgId, uncheckedThumbId}));
            }
        }

        int backgroundColor = resolver.getColor(ThemeColors.MENU_BACKGROUND);
        int moreAppsBackgroundColor = resolver.getColor(ThemeColors.MENU_MORE_APPS_BACKGROUND);
        int moreAppsTextColor = resolver.getColor(ThemeColors.MENU_MORE_APPS_TITLE);
        int textColor = resolver.getColor(ThemeColors.MENU_TEXT);
        int textColorSecondary = resolver.getColor(ThemeColors.MENU_ITEM_IMAGE);
        // Two colors drawn as a top-left to bottom-right gradient on the subscription item.
        int[] subscribeMenuItemBackground = new int[]{
                resolver.getColor(ThemeColors.PRO_ITEM_COLOR_1), resolver.getColor(ThemeColors.PRO_ITEM_COLOR_2)};

        view.setBackgroundColor(backgroundColor);
        this.moreAppsContainer.setBackgroundColor(moreAppsBackgroundColor);

        this.drawerTitleText.setTextColor(textColor);
        this.subscriptionItem.setGradient(GradientDrawable.Orientation.TL_BR, subscribeMenuItemBackground);
        this.drawerSwitch.getTextView().setTextColor(textColor);
        this.drawerText1.setTextColor(textColor);
        this.drawerText2.setTextColor(textColor);
        this.drawerText3.setTextColor(textColor);
        this.drawerText4.setTextColor(textColor);
        this.drawerText5.setTextColor(textColor);
        this.drawerText6.setTextColor(textColor);
        this.drawerText7.setTextColor(textColor);

        TextView moreAppsLabel = this.moreAppsContainer.findViewById(R.id.drawer_item_more_apps);
        moreAppsLabel.setTextColor(moreAppsTextColor);

        this.drawerText8.setTextColor(textColor);
        this.drawerText9.setTextColor(textColor);

        // One tint list from the menu item image color is applied to the compound drawables of the
        // title and texts 1 and 3 to 7.
        ColorStateList tintList = ColorStateList.valueOf(textColorSecondary);

        TintUtils.setDrawableTint(this.drawerTitleText, tintList);

        TintUtils.setDrawableTint(this.drawerText1, tintList);
        TintUtils.setDrawableTint(this.drawerText3, tintList);
        TintUtils.setDrawableTint(this.drawerText4, tintList);
        TintUtils.setDrawableTint(this.drawerText5, tintList);
        TintUtils.setDrawableTint(this.drawerText6, tintList);
        TintUtils.setDrawableTint(this.drawerText7, tintList);
    }

    public final void refreshSubscriptionStatus() {
        // Does nothing before inflation, or while either visibility flag of the image layout is
        // null.
        CalculatorMainPresenter currentScreen = this.screen;
        if (currentScreen != null && currentScreen.isInflated()) {
            AbstractImageLayout toggle = currentScreen.getComponent(AbstractImageLayout.class);
            ProModeSettings settings = toggle.settings;
            if (toggle.visibleB != null && toggle.visibleA != null) {
                // Shown when pro mode is on and visibleB holds, or pro mode is off and visibleA
                // holds; for example pro on with visibleB false hides it. The image follows the
                // precision mode either way.
                if (settings.isProModeOn() && toggle.visibleB || !settings.isProModeOn() && toggle.visibleA) {
                    toggle.show();
                } else {
                    toggle.hide();
                }
                toggle.loadImage(settings.getPrecisionMode());
            }
        }
    }

    public void hideBanner() {
        // Tolerates a drawer not yet built by checking the field for null.
        if (this.drawerText2 != null) {
            this.drawerText2.setVisibility(View.GONE);
        }
    }

    public void onSubscriptionPurchased(Intent data) {
        // A successful purchase sets showCongratulations before any relaunch, so restart passes it
        // on to the new instance.
        boolean subscriptionPurchased = data.getBooleanExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", false);
        if (subscriptionPurchased) {
            this.showCongratulations = true;
            final PaywallTracker anotherService = this.getService(PaywallTracker.class);
            if (anotherService != null) {
                System.currentTimeMillis();
            } else {
                this.pendingPaywallCheck = true;
            }

            TaxRateFeature menuService = this.getService(TaxRateFeature.class);
            // With the scope wired the activity relaunches; otherwise the purchase is replayed
            // after wiring through pendingSubscriptionPurchase.
            if (menuService != null) {
                this.relaunchIfAlive();
            } else {
                this.pendingSubscriptionPurchase = true;
            }
        }
    }

    /**
     * Empty hooks called by showStartupDialogs when the promo or education is due; that path
     * returns before purchaseFlow.onResumed.
     */
    public void onPromoCompleted() {
    }

    public void onPromoDismissed() {
    }

    public final void applyKeepScreenOn() {
        // Reads the setting from the application container, so it works before the screen is
        // wired, as onCreate needs.
        final KeepScreenOnFeature feature =
                ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).container.resolve(KeepScreenOnFeature.class);
        final boolean keepScreenOnEnabled = feature.isKeepScreenOn();
        if (keepScreenOnEnabled) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void setPremiumItemsVisible(boolean isVisible) {
        // A no-op before inflation; the deferred purchase path calls it again after wiring.
        CalculatorMainPresenter currentScreen = this.screen;
        boolean viewsInflated = currentScreen != null && currentScreen.isInflated();
        if (!viewsInflated) {
            return;
        }

        Visibility targetVisibility = isVisible ? Visibility.VISIBLE : Visibility.GONE;

        LayoutHost menuService = currentScreen.getComponent(MemoryStatusView.class);
        LayoutHost menuControllerService;
        // The toggled layout places memory controls in the columns component. The default layout
        // uses the memory keys row plus the fraction keys row.
        if (currentScreen.layoutState != null && currentScreen.layoutState.enabled) {
            menuControllerService = currentScreen.getComponent(ColumnsLayoutComponent.class);
        } else {
            menuControllerService = currentScreen.getComponent(MemoryKeysComponent.class);
            FractionKeysComponent defaultLayout = currentScreen.getComponent(FractionKeysComponent.class);
            defaultLayout.getLayout().setVisibility(targetVisibility);
        }

        menuService.getLayout().setVisibility(targetVisibility);

        LayoutHost memMenuItem = menuControllerService;
        memMenuItem.getLayout().setVisibility(targetVisibility);
        ScreenLayout debouncedLayoutManager = currentScreen.screenLayout;

        // Visibility changes take effect through an invalidate and a relayout of the root.
        debouncedLayoutManager.invalidate();

        ViewContainer dialogService = debouncedLayoutManager.viewContainer;

        dialogService.root.layout();
    }

    public final void setProItemsVisible(boolean isVisible) {
        // For example, hiding on the toggled layout sets the wide pro buttons and the pro switch
        // to GONE and the pro drawer item to VISIBLE.
        CalculatorMainPresenter currentScreen = this.screen;
        boolean viewsInflated = currentScreen != null && currentScreen.isInflated();
        if (!viewsInflated) {
            return;
        }

        Visibility hiddenVisibility = Visibility.GONE;
        Visibility visibleVisibility = Visibility.VISIBLE;
        Visibility targetVisibility = isVisible ? visibleVisibility : hiddenVisibility;

        MenuRefresher service = currentScreen.getComponent(MenuRefresher.class);
        LayoutHost service2;
        if (currentScreen.layoutState != null && currentScreen.layoutState.enabled) {
            service2 = currentScreen.getComponent(ProButtonsWideLayout.class);
            ProDrawerItem memMenuItem = currentScreen.getComponent(ProDrawerItem.class);
            // The drawer item is shown only while the pro buttons are hidden
            Visibility state = !isVisible ? visibleVisibility : hiddenVisibility;
            memMenuItem.getLayout().setVisibility(state);

            ProSwitchItem memMenuItem2 = currentScreen.getComponent(ProSwitchItem.class);
            memMenuItem2.setVisibility(targetVisibility);
        } else {
            service2 = currentScreen.getComponent(ProButtonsLayout.class);
            TopDrawerItem memMenuItem = currentScreen.getComponent(TopDrawerItem.class);
            memMenuItem.getLayout().setVisibility(targetVisibility);
        }

        // The menu is refreshed before the pro buttons change visibility, then the screen is
        // invalidated and relaid out.
        service.refresh();
        service2.getLayout().setVisibility(targetVisibility);

        ScreenLayout debouncedLayoutManager = currentScreen.screenLayout;
        debouncedLayoutManager.invalidate();

        ViewContainer dialogService = debouncedLayoutManager.viewContainer;
        dialogService.root.layout();
    }

    public final void handleIntent(Intent intent) {
        CalculatorApplicationDelegateBase app = this.application;
        // Only the start-subscription action is handled, and it opens the subscription screen with
        // the widget placement.
        if ("action.start_subscription".equals(intent.getAction())) {
            StorageAccessor dialogLauncher = app.container.resolve(StorageAccessor.class);
            dialogLauncher.launchSubscription(this, "widget");
        }
    }

    public final void rebuildScreen(boolean enable) {
        // With enable false the old presenter is torn down and a LoadingView becomes the content;
        // with true a new presenter replaces it.
        CalculatorMainPresenter createdScreen = !enable ? null : new CalculatorMainPresenter(this,
                this, this);

        CalculatorMainPresenter oldScreen = screen;
        if (oldScreen != null) {
            View rootView = oldScreen.rootView;
            // The old presenter's layout listener is removed first, so the detached tree cannot
            // trigger wiring.
            if (rootView != null && oldScreen.layoutListener != null) {
                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                viewTreeObserver.removeGlobalOnLayoutListener(oldScreen.layoutListener);
                oldScreen.layoutListener = null;
            }
            OverlayManager overlayManager = oldScreen.overlayManager;
            if (overlayManager != null) {
                overlayManager.reset();
            }

            LayoutHolder viewHolder = oldScreen.contentHolder;
            if (viewHolder != null) {
                ((ViewGroup) viewHolder.view).removeAllViews();
            }

            ViewGroup rootView2 = oldScreen.rootView;
            if (rootView2 != null) {
                rootView2.removeAllViews();
            }

            // The old presenter's references are cleared and the shared view model detaches before
            // the new presenter takes over.
            oldScreen.rootView = null;
            oldScreen.viewContainer = null;
            oldScreen.scope = null;
            oldScreen.themeManager = null;
            oldScreen.viewSource = null;
            oldScreen.contentHolder = null;
            viewModel.detach();
        }
        screen = createdScreen;

        if (createdScreen == null) {
            setContentView(new LoadingView(this, lifecycleTracker));
            return;
        }

        CalculatorApplicationDelegateBase app = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance());
        CalculatorMainPresenter theScreen = createdScreen;

        MainViewSource viewSource = app.container.create(MainViewSource.class);
        theScreen.viewSource = viewSource;

        theScreen.contentHolder = new LayoutHolder(viewSource.getContentView());

        theScreen.rootView = theScreen.viewSource.getRootView();
        theScreen.drawerLayout = theScreen.viewSource.drawer;

        ViewGroup.LayoutParams layoutParams = screen.rootView.getLayoutParams();
        // A root without layout parameters fills the window, centered.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        }

        // Runs before the content is set; it returns early unless the activity is resumed with no
        // missing resources.
        showStartupDialogs();
        setContentView(screen.rootView, layoutParams);

        drawerLayout = screen.drawerLayout;
        // Each rebuild adds a MainDrawerListener to the drawer of the new presenter.
        drawerLayout.addDrawerListener(new MainDrawerListener(this));

        try {
            // Probes a drawable the drawer needs; if it is missing, the resource is reported, the
            // drawer stays unfilled, and the screen is still wired on its first layout.
            ContextCompat.getDrawable(this, R.drawable.subscription_drawer_list_item_foreground);
        } catch (Resources.NotFoundException e) {
            reportMissingResource("subscription_drawer_list_item_foreground");
            this.screen.layoutListener = this;
            this.screen.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            return;
        }

        CrossPromotionDrawerLayout promoDrawer = drawerLayout;
        int drawerContentLayout = R.layout.include_drawer_content;
        List<CrossPromoApp> drawerItems = this.getDrawerItems();
        ActivityHolder drawerItemListener = new ActivityHolder(this);
        View containerView = promoDrawer.getChildAt(1);
        ViewGroup drawerContainer = (ViewGroup) containerView;
        // Filling expects an empty container; a non-empty one is reported and left as it is.
        if (drawerContainer.getChildCount() != 0) {
            ErrorReporter.report("Drawer container already has content");
            return;
        }
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(promoDrawer);

        // The drawer content loads in a coroutine only when the drawer has a lifecycle owner in
        // its view tree.
        if (owner != null) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
            CrossPromotionDrawerInit drawerInit = new CrossPromotionDrawerInit(promoDrawer, drawerItems, drawerContainer, drawerItemListener, drawerContentLayout);
            ContextUtils.launch(scope, null, new CrossPromoLoaderCoroutine(scope, drawerInit, null), 3);
        }

        // Registering last means wiring happens on the first layout of the new root.
        this.screen.layoutListener = this;
        this.screen.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Returns null until a presenter with a resolved scope exists, and for a feature interface the
     * scope does not register. Callers use that null to defer work through the pending flags, or to
     * leave a feature out.
     */
    public final <TService> TService getService(Class<TService> serviceClass) {
        CalculatorMainPresenter actualScreen = this.screen;
        if (actualScreen != null && actualScreen.scope != null) {
            return actualScreen.scope.resolveOrNull(serviceClass);
        } else {
            return null;
        }
    }

    public final void showStartupDialogs() {
        // Nothing shows while paused or after a missing resource.
        boolean hasBacklog = !resumed || resourcesMissing;
        if (hasBacklog) {
            return;
        }

        boolean anotherDrawerOpened = false;
        if (drawerLayout != null) {
            anotherDrawerOpened = drawerLayout.isDrawerOpen(Gravity.START);
        }
        // The dialogs wait while the START drawer is open.
        boolean needShowBacklog = anotherDrawerOpened;
        if (needShowBacklog) {
            return;
        }

        // Show pending onboarding stage
        final OnboardingManager.Stage stageToShow = onboarding.getPendingStage();
        if (stageToShow != OnboardingManager.Stage.NONE) {
            final CalculatorApplicationDelegateBase app0 = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance());
            final StorageAccessor contentProvider0 = app0.container.resolve(StorageAccessor.class);
            postDelayed(new RunnableTask() {
                @Override
                public void doWork() {
                    if (!resumed) {
                        return;
                    }

                    // The stage is marked shown, and it counts as the subscription prompt, before
                    // the screen launches.
                    onboarding.markShown();
                    // The onboarding offer is this activity's one subscription prompt.
                    subscriptionPromptShown = true;
                    // Ordinal 1 opens the subscription screen and 2 opens the promo, both with the
                    // onboarding placement; any other stage goes to ErrorThrower.
                    switch (stageToShow.ordinal()) {
                        case 1:
                            contentProvider0.launchSubscription(CalculatorMainActivity.this, "onboarding");
                            break;
                        case 2:
                            contentProvider0.launchPromo(CalculatorMainActivity.this, "onboarding");
                            break;
                        default:
                            ErrorThrower.unexpectedValue(stageToShow, "Unexpected value: ");
                    }
                }
            }, 200);
            return;
        }

        final CalculatorApplicationDelegateBase app = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance());
        boolean isSubscriptionDeferred = app.container.resolve(SubscriptionHooks.class).isDeferred();
        // The deferred prompt shows at most once per instance. Deferral is checked again before
        // showing, and the callback reruns this method, which then passes this branch.
        if (isSubscriptionDeferred && !subscriptionPromptShown) {
            subscriptionPromptShown = true;
            final CalculatorApplicationDelegateBase delegate = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
            if (delegate.container.resolve(SubscriptionHooks.class).isDeferred()) {
                delegate.container.resolve(SubscriptionPrompter.class).show(new SubscriptionCallback(this));
            }
            return;
        }

        if (promoState.shouldDisplayPromo()) {
            onPromoCompleted();
            return;
        } else if (promoState.shouldDisplayEducation()) {
            onPromoDismissed();
            return;
        } else if (screen != null) {
            postDelayed(new RunnableTask() {
                @Override
                public void doWork() {
                    if (!resumed) {
                        return;
                    }

                    // The service is only looked up 200 ms later, and only while still resumed.
                    PromoCheck service = CalculatorMainActivity.this.getService(PromoCheck.class);
                }
            }, 200);
        }
        // Reached only when no onboarding, prompt, promo or education path returned earlier.
        purchaseFlow.onResumed(this);
    }

    public final void reportMissingResource(String resourceName) {
        // The flag is set before the dialog, so showStartupDialogs stays blocked from then on.
        this.resourcesMissing = true;
        this.application.container.resolve(FragmentTransitionListener.class).show(this,
                AnalyticsEvents.resourceNotFoundDialogCancel, AnalyticsEvents.resourceNotFoundDialogContactSupport, AnalyticsEvents.resourceNotFoundDialogShow(resourceName), "NotFound resources: " + resourceName);
    }

    /**
     * Hears the end of the deferred subscription prompt and goes on with the startup dialogs.
     */
    public static final class SubscriptionCallback implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
        /**
         * Held strongly until the prompt calls back.
         */
        public final CalculatorMainActivity activity;

        public SubscriptionCallback(CalculatorMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public kotlin.Unit invoke(Object result) {
            // subscriptionPromptShown is already set, so this rerun moves on to the promo checks.
            this.activity.showStartupDialogs();
            return kotlin.Unit.INSTANCE;
        }
    }
}
