/*
 * Builds a subscription purchase screen from a SubscriptionConfig argument. It has three parts: an
 * app bar, a content area and a prices panel, each owned by its own presenter. onViewCreated
 * creates the presenters, inflates their views, wires listeners, insets and one-shot layout
 * callbacks, adds the views to their containers, and then collects the view model's flows in the
 * view lifecycle scope. Every uiState emission is rendered first into the content (win-back trial
 * text, plan-dependent features) and then into the prices panel. Commands come back through
 * handleCommand as error dialogs, purchases, a finishing result, a follow-up offer sheet or a
 * close. The config, the view model and the errorShown flag are shared across these methods.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import unnamed.DefaultAnalytics
import unnamed.Analytics
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.doOnAttach
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.zenrolio.foundation.android.components.RedistButton
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.TextValueUtils
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentAppBarBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ComponentPricesBinding
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.FragmentSubscriptionBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.Features
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import com.zenrolio.foundation.applicationmanagement.market.ProductType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AnalyticsEvent
import unnamed.AppBarInsetsListener
import unnamed.AppBarScrollCallback
import unnamed.AppBarStyle
import unnamed.BackPressedHandler
import unnamed.BillingReadyObserver
import unnamed.ClickAction
import unnamed.Clock
import unnamed.CloseClickListener
import unnamed.CloseScreenAction
import unnamed.ContentEventListener
import unnamed.ContentOrientation
import unnamed.ContentPresenter
import unnamed.ContentScrollListener
import unnamed.ErrorDialogCallback
import unnamed.EventParam
import unnamed.ExtraOptionChangedHandler
import unnamed.FeaturesContentView
import unnamed.FeaturesProvider
import unnamed.FollowupOfferDialog
import unnamed.InfoAction
import unnamed.InfoClickHandler
import unnamed.NoInternetDialogs
import unnamed.OptionToggleAction
import unnamed.PlanIndex
import unnamed.PlanSelectAction
import unnamed.PlanSelectedHandler
import unnamed.PlanSelectedListener
import unnamed.PricesInsetsListener
import unnamed.PricesPresenter
import unnamed.ProductsConfigWithExtra
import unnamed.PurchaseAction
import unnamed.PurchaseButtonClickListener
import unnamed.PurchaseManager
import unnamed.ScrollStatusBarController
import unnamed.ScrollableContentView
import unnamed.ShadowController
import unnamed.StatusBarAppearanceAction
import unnamed.StatusBarScrollCallback
import unnamed.SubscriptionCloseEventBuilder
import unnamed.SubscriptionFragmentHelper
import unnamed.SubscriptionPrefs
import unnamed.SubscriptionPresenter
import unnamed.SystemBarsController
import unnamed.ThrottledClickListener
import unnamed.UiState
import unnamed.ArgumentDelegate
import unnamed.WinBackContentView
import unnamed.addOnBackPressedCallback
import unnamed.applyInsets
import unnamed.createEvent
import unnamed.formatPriceSummary
import unnamed.hasNetwork
import unnamed.isTablet
import unnamed.numberFormat
import unnamed.param
import unnamed.productFor
import unnamed.resolveThemeColor
import com.zenrolio.foundation.android.localization.R as LocalizationR

/**
 * The layout comes from fragment_subscription, passed to the Fragment constructor, and
 * onViewCreated fills its three containers.
 */
class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {

    /**
     * Read through ArgumentDelegate from the fragment arguments; onCreate, onViewCreated and
     * handleCommand all read it, so the arguments must hold a SubscriptionConfig before onCreate
     * runs.
     */
    private val config: SubscriptionConfig by ArgumentDelegate<SubscriptionConfig>(null)

    /**
     * Scoped to this fragment and built by viewModelFactory(); its config, commands and uiState
     * drive the screen and the follow-up close event.
     */
    private val viewModel: SubscriptionViewModel by viewModels { viewModelFactory() }

    /**
     * Initialized in onCreate with the context and the vibration and sound flags from config.
     */
    private val purchaseHelper: SubscriptionFragmentHelper = SubscriptionFragmentHelper()
    /**
     * Set on the first ShowError command and never reset in this class, so one fragment instance
     * shows at most one error dialog.
     */
    private var errorShown: Boolean = false

    /**
     * Acts only when all four checks pass: the request code is FOLLOWUP_OFFER_REQUEST, the result
     * is RESULT_OK, data is non-null and carries FOLLOWUP_OFFER_CLOSED as true. Any other result
     * only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == FOLLOWUP_OFFER_REQUEST && resultCode == Activity.RESULT_OK && data != null &&
            data.getBooleanExtra(FOLLOWUP_OFFER_CLOSED, false)
        ) {
            val model = viewModel
            // Close is sent before logging; the commands flow delivers it to handleCommand, which
            // forwards it to the back dispatcher.
            model.sendCommand(SubscriptionCommand.Close)
            val modelConfig = model.config
            // The close event takes placement, label, type and analytics type from the view
            // model's config, not from this fragment's own config.
            val event = createEvent(
                "SubscriptionClose",
                SubscriptionCloseEventBuilder(
                    modelConfig.placement,
                    modelConfig.analyticsLabel,
                    modelConfig.type,
                    modelConfig.analyticsType,
                ),
            )
            // Uses Analytics.instance if present, then defaultInstance; only when both are null
            // does it create a DefaultAnalytics and store it as the default, so later lookups
            // reuse it. ShowFollowup repeats this chain.
            val logger = Analytics.instance
                ?: Analytics.defaultInstance
                ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
            logger.logEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // Runs in onCreate, before any view exists, so the helper is ready before purchases can
        // start.
        purchaseHelper.initialize(context, config.vibrationEnabled, config.soundEnabled)
    }

    override fun onStart() {
        super.onStart()
        // The readiness flag and the time are captured now and handed to BillingReadyObserver.
        // Observing with viewLifecycleOwner ties the registration to the view's lifetime, which
        // already exists by onStart.
        val isReady = PurchaseManager.instance.billingClient.isReady
        val startTime = Clock.now()
        PurchaseManager.instance.observe(viewLifecycleOwner, BillingReadyObserver(this, isReady, startTime))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppBarStyle()
        val subscriptionConfig = config
        val isTablet = requireContext().isTablet
        val subscriptionType = subscriptionConfig.type
        val title = subscriptionType.title

        // Discount with an Advanced block on a phone scrolls the app bar in; Discount on a tablet
        // or with another block keeps it visible. WinBack is always visible, and Standard scrolls
        // only with vertical orientation. Example: Standard with VERTICAL gives SCROLL_DEPENDENT.
        val appBarType = when (subscriptionType) {
            is SubscriptionType.Discount ->
                if (subscriptionType.discountBlockConfig is DiscountBlockConfig.Advanced && !isTablet) {
                    SubscriptionPresenter.AppBarType.SCROLL_DEPENDENT
                } else {
                    SubscriptionPresenter.AppBarType.ALWAYS_VISIBLE
                }

            is SubscriptionType.WinBack -> SubscriptionPresenter.AppBarType.ALWAYS_VISIBLE

            is SubscriptionType.Standard ->
                if (subscriptionType.appearance.orientation == ContentOrientation.VERTICAL) {
                    SubscriptionPresenter.AppBarType.SCROLL_DEPENDENT
                } else {
                    SubscriptionPresenter.AppBarType.ALWAYS_VISIBLE
                }
        }

        // True in exactly the case where a Discount screen gets a scroll-dependent app bar: an
        // Advanced block on a phone. Every other type gets the transparent close background.
        val hasOpaqueCloseButton = when (subscriptionType) {
            is SubscriptionType.Discount ->
                subscriptionType.discountBlockConfig is DiscountBlockConfig.Advanced && !isTablet

            is SubscriptionType.Standard, is SubscriptionType.WinBack -> false
        }

        val presenter = SubscriptionPresenter(
            SubscriptionPresenter.Config(title, appBarType, hasOpaqueCloseButton),
        )

        // Both presenters are built from the same config. contentType is taken from the content
        // presenter's config, and later lookups use either it or resolveType().
        val contentPresenter = ContentPresenter(config)
        val contentConfig = contentPresenter.config
        val contentType = contentConfig.type
        val pricesPresenter = PricesPresenter(config)

        val isTabletScreen = requireContext().isTablet
        // A controller exists only for Discount with an Advanced block on a phone; otherwise it is
        // null, and every later use below goes through a null check or ?. call.
        val statusBarController = when (val type = config.type) {
            is SubscriptionType.Discount ->
                if (type.discountBlockConfig is DiscountBlockConfig.Advanced && !isTabletScreen) {
                    ScrollStatusBarController(view, viewLifecycleOwner)
                } else {
                    null
                }

            is SubscriptionType.Standard, is SubscriptionType.WinBack -> null
        }

        // Connects content scrolling to the app bar presenter, the prices presenter and the
        // optional status bar controller.
        contentPresenter.scrollListener = ContentScrollListener(presenter, pricesPresenter, statusBarController)
        // Both scroll callbacks attach only when the content view for contentType is a
        // ScrollableContentView; for other views the casts yield null and nothing is registered.
        val appBarScrollCallback = AppBarScrollCallback(presenter, 2)
        (contentPresenter.contentView(contentType) as? ScrollableContentView)?.addScrollListener(appBarScrollCallback)
        val statusBarScrollCallback = StatusBarScrollCallback(presenter, statusBarController)
        (contentPresenter.contentView(contentType) as? ScrollableContentView)?.addScrollStateListener(statusBarScrollCallback)
        // Checked against the view for resolveType(); the doOnAttach block below reads this flag
        // to decide the shadow's starting target.
        pricesPresenter.isContentScrollable =
            contentPresenter.contentView(contentConfig.resolveType()) is ScrollableContentView

        // Each presenter callback is an action object that calls back into this fragment or into
        // the status bar controller; the integer arguments are passed exactly as written.
        presenter.onCloseClick = CloseScreenAction(this, 2)
        presenter.onScrollStateChanged = StatusBarAppearanceAction(statusBarController, 2)
        pricesPresenter.onPurchaseClick = PurchaseAction(this, 2)
        pricesPresenter.onPlanSelected = PlanSelectAction(this, 4)
        pricesPresenter.onOptionChanged = OptionToggleAction(this, 2)
        pricesPresenter.onInfoClick = InfoAction(this, 2)

        val binding = FragmentSubscriptionBinding.bind(view)
        val context = view.context
        val appBarContainer = binding.appBarContainer
        val pricesContainer = binding.pricesContainer
        val contentContainer = binding.contentContainer

        // Must be set before the title setup below, because the hidden initial title state applies
        // only when not in landscape.
        presenter.isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // App bar
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false; the view is added to appBarContainer only near the end
        // of onViewCreated, after it is fully configured.
        val appBarBinding = ComponentAppBarBinding.bind(
            inflater.inflate(R.layout.component_app_bar, appBarContainer, false),
        )
        presenter.binding = appBarBinding
        val appBar = appBarBinding.rootView
        val titleView = appBarBinding.title
        applyInsets(appBar, AppBarInsetsListener())
        val appBarContext = appBar.context
        appBarBinding.closeButtonContainer.setOnClickListener(CloseClickListener(presenter, 0))
        val presenterConfig = presenter.config
        val closeIcon = if (presenterConfig.hasOpaqueCloseButton) {
            R.drawable.subscription_close_icon_opaque_background
        } else {
            R.drawable.subscription_close_icon_transparent_background
        }
        val closeButton = appBarBinding.closeButton
        // checkNotNull throws IllegalStateException if the drawable cannot be resolved, rather
        // than leaving the close button without a background.
        val closeDrawable = checkNotNull(ContextCompat.getDrawable(appBarContext, closeIcon))
        closeButton.background = closeDrawable
        titleView.text = presenterConfig.title.getText(appBarContext)
        // For a scroll-dependent app bar in portrait, the title starts transparent and shifted
        // down by half its height. doOnLayout is needed because height is 0 before measuring; e.g.
        // a 40 px title gets translationY 20.
        if (presenterConfig.appBarType == SubscriptionPresenter.AppBarType.SCROLL_DEPENDENT && !presenter.isLandscape) {
            titleView.alpha = 0.0f
            titleView.doOnLayout {
                appBarBinding.title.translationY = appBarBinding.title.height * 0.5f
            }
        }

        // Content
        val contentContext = view.context
        // The event listener is set before createView, so the view is built with its listener
        // already in place.
        contentPresenter.contentView(contentType).setEventListener(ContentEventListener(contentPresenter))
        val contentView = contentPresenter.contentView(contentType).createView(contentContext, contentContainer, contentConfig)

        // Prices
        val pricesInflater = LayoutInflater.from(view.context)
        val pricesBinding = ComponentPricesBinding.bind(
            pricesInflater.inflate(R.layout.component_prices, pricesContainer, false),
        )
        pricesPresenter.binding = pricesBinding
        val pricesView = pricesBinding.rootView
        val purchaseButton = pricesBinding.purchaseButton
        val paymentInfo = pricesBinding.paymentInfo
        val plansContainer = pricesBinding.plansContainer
        val extraContainer = pricesBinding.extraContainer
        // The parent is only known once pricesView is attached to pricesContainer further below.
        // The shadow starts animating to 1 only for scrollable content, and is stored on the
        // presenter so the layout listener below can fade it out.
        pricesView.doOnAttach {
            val parent = pricesBinding.rootView.parent as? View
            if (parent != null) {
                val shadow = ShadowController(parent, 8.0f)
                if (pricesPresenter.isContentScrollable) {
                    val animation = shadow.animation
                    animation.setTargetValue(1.0f)
                    animation.start()
                }
                // Stays null if the root's parent is not a View; readers of pricesPresenter.shadow
                // check for null.
                pricesPresenter.shadow = shadow
            }
        }

        val pricesConfig = pricesPresenter.config
        // The plans view comes from the plans controller. Its plansView may be null, so the
        // selection listener is set through ?. and is then skipped.
        val plansView = pricesPresenter.plansController.createView(pricesPresenter.context, plansContainer, pricesConfig)
        val planSelectedHandler = PlanSelectedHandler(pricesPresenter)
        pricesPresenter.plansController.plansView?.setOnPlanSelected(PlanSelectedListener(planSelectedHandler))
        plansContainer.addView(plansView)

        val infoClickHandler = InfoClickHandler(pricesPresenter)
        // Info clicks are wrapped in ThrottledClickListener with 500. The underline flag is ORed
        // into the existing paint flags so other flags stay set.
        paymentInfo.setOnClickListener(ThrottledClickListener(ClickAction(infoClickHandler, 1), 500))
        paymentInfo.paintFlags = paymentInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The longest notice reserves the space for the notice text
        val notices = listOf(
            pricesView.context.getString(R.string.subscription_notice, 99),
            pricesView.context.getString(R.string.subscription_renewal),
            pricesView.context.getString(R.string.subscription_notice_forever),
        )
        // maxBy cannot throw on this three-element list; on equal lengths it keeps the first. The
        // notice is formatted with 99 days for measuring only.
        pricesBinding.noticePlaceholder.text = notices.maxBy { it.length }

        purchaseButton.setOnClickListener(PurchaseButtonClickListener(pricesPresenter))
        pricesPresenter.bindPurchaseButton(purchaseButton)

        // The extra option view is created only when the products config is a
        // ProductsConfigWithExtra with a non-null extraProduct. Otherwise extraContainer is left
        // as the layout defines it until renderPricesState sets its visibility.
        val productsConfig = pricesConfig.type.productsConfig
        if ((productsConfig as? ProductsConfigWithExtra)?.extraProduct != null) {
            val extraView = pricesPresenter.extraOptionController.createView(pricesPresenter.context, extraContainer, pricesConfig)
            pricesPresenter.extraOptionController.listener = ExtraOptionChangedHandler(pricesPresenter)
            extraContainer.addView(extraView)
            extraContainer.visibility = View.VISIBLE
        }

        // The content needs the app bar's real height, which is known only after layout; the view
        // is looked up by resolveType().
        appBar.doOnLayout {
            val height = appBar.height
            contentPresenter.contentView(contentPresenter.config.resolveType()).setAppBarHeight(height)
        }

        // Registered only for scrollable content. The listener removes itself on the first layout
        // pass so its check runs once, after the content has real dimensions.
        if (contentPresenter.contentView(contentConfig.resolveType()) is ScrollableContentView) {
            contentView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Content that doesn't scroll needs no shadow above the prices
                        if (!contentView.canScrollVertically(1) && !contentView.canScrollVertically(-1)) {
                            // May be null here if doOnAttach has not run yet or the parent was not
                            // a View, in which case the shadow is left alone.
                            val shadow = pricesPresenter.shadow
                            if (shadow != null) {
                                val animation = shadow.animation
                                animation.setTargetValue(0.0f)
                                animation.start()
                            }
                        }
                    }
                },
            )
        }

        applyInsets(pricesView, PricesInsetsListener())
        // One-shot listener that reports scroll position 0 to the status bar controller after the
        // first layout, giving it an initial state; it does nothing when the controller is null.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    statusBarController?.onScrollChanged(0)
                }
            },
        )

        // The views are added last, so the doOnAttach and doOnLayout callbacks registered above
        // fire once they attach and are laid out.
        appBarContainer.addView(appBar)
        contentContainer.addView(contentView)
        pricesContainer.addView(pricesView)

        // Both collections run in the view lifecycle scope and stop when the view is destroyed.
        // They start after the prices binding is assigned, so renderPricesState does not return
        // early.
        viewModel.commands
            .onEach(::handleCommand)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Content is rendered before prices for every state.
        viewModel.uiState
            .onEach { renderContentState(contentPresenter, it) }
            .onEach { renderPricesState(pricesPresenter, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        if (statusBarController != null) {
            val lightStatusBar = statusBarController.lightStatusBar
            if (lightStatusBar != null) {
                // distinctUntilChanged applies the status bar appearance only when the light flag
                // actually changes, through SystemBarsController on the activity window.
                lightStatusBar
                    .distinctUntilChanged()
                    .onEach { isLight ->
                        val activity = requireActivity()
                        val window = activity.window
                        SystemBarsController(window, activity.window.decorView).setLightStatusBars(isLight)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The back callback is bound to the view lifecycle, so it is removed with the view.
        addOnBackPressedCallback(onBackPressedDispatcher, viewLifecycleOwner, BackPressedHandler(this, 1))
    }

    /**
     * Updates the content area from the selected plan: the trial block on win-back views and the
     * feature list on views that show features.
     */
    private fun renderContentState(contentPresenter: ContentPresenter, state: UiState) {
        val selectedPlan = state.selectedPlan
        val type = contentPresenter.config.type

        val winBackView = contentPresenter.contentView(type) as? WinBackContentView
        if (winBackView != null) {
            // Trial days come from the product of the currently selected plan.
            val trialDays = productFor(state, selectedPlan).trialDays
            val winBackBinding = winBackView.binding
            if (winBackBinding != null) {
                val root = winBackBinding.rootView
                val trialGroup = winBackBinding.trialGroup
                // A transition runs only when the visibility actually flips: trialDays 0 with the
                // group VISIBLE hides it animated, and trialDays 7 with the group GONE shows it
                // animated. An INVISIBLE group flips without a transition.
                val hiding = trialDays == 0 && trialGroup.visibility == View.VISIBLE
                val showing = trialDays > 0 && trialGroup.visibility == View.GONE
                if (hiding || showing) {
                    TransitionManager.beginDelayedTransition(root, winBackView.transition)
                }
                trialGroup.visibility = if (trialDays > 0) View.VISIBLE else View.GONE
                if (trialDays > 0) {
                    val trialText = winBackBinding.trialText
                    val context = root.context
                    // The plural text must contain the formatted number. start and end cover its
                    // first to its last occurrence; e.g. text "Get 7 days" with "7" gives start 4
                    // and end 5.
                    val formattedDays = numberFormat().format(trialDays)
                    val text = context.resources.getQuantityString(
                        R.plurals.subscription_win_back_days_free,
                        trialDays,
                        trialDays,
                    )
                    val start = text.indexOf(formattedDays)
                    val end = text.lastIndexOf(formattedDays) + formattedDays.length
                    // Highlights the number of free days in the primary color
                    trialText.text = buildSpannedString {
                        append(text.substring(0, start))
                        inSpans(ForegroundColorSpan(resolveThemeColor(context, androidx.appcompat.R.attr.colorPrimary))) {
                            append(text.substring(start, end))
                        }
                        append(text.substring(end))
                    }
                }
            }
        }

        // Applies only when the content type implements FeaturesProvider and its view is a
        // FeaturesContentView. Dynamic features pick the list for the selected plan index, while
        // Static features ignore the selection.
        val featuresProvider = type as? FeaturesProvider
        if (featuresProvider != null) {
            val featuresView = contentPresenter.contentView(type) as? FeaturesContentView
            if (featuresView != null) {
                val features = when (val allFeatures = featuresProvider.featuresConfig.features) {
                    is Features.Dynamic -> when (selectedPlan) {
                        PlanIndex.FIRST -> allFeatures.forFirstPlan
                        PlanIndex.SECOND -> allFeatures.forSecondPlan
                        PlanIndex.THIRD -> allFeatures.forThirdPlan
                    }

                    is Features.Static -> allFeatures.features
                }
                featuresView.setFeatures(features)
            }
        }
    }

    /**
     * Returns early if the prices binding has not been assigned yet. Otherwise the button switches
     * to PROGRESS while purchasing and back to TEXT after.
     */
    private fun renderPricesState(pricesPresenter: PricesPresenter, state: UiState) {
        val isPurchasing = state.isPurchasing
        val selectedPlan = state.selectedPlan
        val binding = pricesPresenter.binding ?: return
        val divider = binding.divider
        val priceSummary = binding.priceSummary
        val purchaseButton = binding.purchaseButton
        val paymentInfo = binding.paymentInfo

        purchaseButton.setState(if (isPurchasing) RedistButton.State.PROGRESS else RedistButton.State.TEXT)

        val plansController = pricesPresenter.plansController
        // The mapper returns null for a plan that is absent, and each button's visibility follows
        // that; e.g. two plans leave planButton3 GONE.
        val firstPlan = pricesPresenter.planMapper.map(state, PlanIndex.FIRST)
        val secondPlan = pricesPresenter.planMapper.map(state, PlanIndex.SECOND)
        val thirdPlan = pricesPresenter.planMapper.map(state, PlanIndex.THIRD)
        val plansView = plansController.plansView
        if (plansView != null) {
            plansView.planButton1.visibility = if (firstPlan != null) View.VISIBLE else View.GONE
            if (firstPlan != null) {
                plansView.planButton1.setData(firstPlan)
            }
            plansView.planButton2.visibility = if (secondPlan != null) View.VISIBLE else View.GONE
            if (secondPlan != null) {
                plansView.planButton2.setData(secondPlan)
            }
            plansView.planButton3.visibility = if (thirdPlan != null) View.VISIBLE else View.GONE
            if (thirdPlan != null) {
                plansView.planButton3.setData(thirdPlan)
            }
        }

        // Labels are refreshed on every state, even while purchasing.
        val firstLabel = state.firstProduct.label
        val secondLabel = state.secondProduct.label
        val thirdLabel = state.thirdProduct.label
        pricesPresenter.plansController.plansView?.setPlanLabels(firstLabel, secondLabel, thirdLabel)

        // While purchasing, the selection, texts and visibilities below are left as they were, so
        // the panel is frozen until the purchase ends.
        if (!isPurchasing) {
            pricesPresenter.plansController.plansView?.setSelectedPlanIndex(selectedPlan)

            val context = pricesPresenter.context
            // A positive trial on the selected product switches the info text to the trial
            // wording.
            val info = if (productFor(state, selectedPlan).trialDays > 0) {
                context.getString(R.string.subscription_trial_info)
            } else {
                context.getString(R.string.subscription_payment_info)
            }
            paymentInfo.text = info

            // The price summary with its divider and the payment info link are mutually exclusive.
            if (state.showPriceSummary) {
                priceSummary.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                paymentInfo.visibility = View.GONE
                priceSummary.text = formatPriceSummary(state, pricesPresenter.context)
                val noticeContext = pricesPresenter.context
                // The first matching branch wins: in-app products get the lifetime notice;
                // subscriptions with a trial get the day-count notice, e.g. 3 days gives
                // subscription_notice with 3; everything else gets the renewal notice.
                binding.noticeText.text = when {
                    productFor(state, selectedPlan).productType == ProductType.InApp ->
                        noticeContext.getString(R.string.subscription_notice_forever)

                    productFor(state, selectedPlan).trialDays > 0 ->
                        noticeContext.getString(R.string.subscription_notice, productFor(state, selectedPlan).trialDays)

                    else -> noticeContext.getString(R.string.subscription_renewal)
                }
            } else {
                priceSummary.visibility = View.GONE
                divider.visibility = View.GONE
                paymentInfo.visibility = View.VISIBLE
            }

            val purchaseText = state.purchaseButtonText
            // Starts from the custom purchase text or subscription_get_pro. In-app products keep
            // it; subscriptions with a non-zero trial replace it with the custom trial text or
            // subscription_button.
            var buttonText: CharSequence = if (purchaseText != null) {
                TextValueUtils.resolve(purchaseText, pricesPresenter.context)
            } else {
                pricesPresenter.context.getString(R.string.subscription_get_pro)
            }
            when (productFor(state, selectedPlan).productType) {
                is ProductType.InApp -> Unit
                is ProductType.Subscription -> {
                    if (productFor(state, selectedPlan).trialDays != 0) {
                        val trialText = state.trialButtonText
                        buttonText = if (trialText != null) {
                            TextValueUtils.resolve(trialText, pricesPresenter.context)
                        } else {
                            pricesPresenter.context.getString(R.string.subscription_button)
                        }
                    }
                }
            }
            purchaseButton.setText(buttonText)
            // Extra option visibility and its checked state follow the state, and both are skipped
            // while purchasing.
            binding.extraContainer.visibility = if (state.showExtraOption) View.VISIBLE else View.GONE
            pricesPresenter.extraOptionController.isChecked = state.isExtraOptionChecked
        }
    }

    /**
     * Carries out one-off commands from the view model; each case except ShowError needs an
     * attached activity, since requireActivity throws otherwise.
     */
    private fun handleCommand(command: SubscriptionCommand) {
        when (command) {
            is SubscriptionCommand.ShowError -> {
                val context = requireContext()
                val closeOnDismiss = command.closeOnDismiss
                // Only the first ShowError shows a dialog; later ones are dropped together with
                // their closeOnDismiss value.
                if (!errorShown) {
                    errorShown = true
                    val hasNetwork = context.hasNetwork
                    // Title and message depend on network availability at this moment: a generic
                    // failure text when online, no-internet texts when offline.
                    val title = if (hasNetwork) {
                        TextValue.Res(res = LocalizationR.string.localization_something_went_wrong)
                    } else {
                        TextValue.Res(res = LocalizationR.string.localization_no_internet_title)
                    }
                    val message = if (hasNetwork) {
                        TextValue.Res(res = LocalizationR.string.purchase_didnt_go_through)
                    } else {
                        TextValue.Res(res = LocalizationR.string.localization_no_internet_description)
                    }
                    NoInternetDialogs.show(
                        context,
                        title,
                        message,
                        config.theme,
                        config.darkTheme,
                        config.vibrationEnabled,
                        config.soundEnabled,
                        ErrorDialogCallback(closeOnDismiss, this),
                    )
                }
            }

            is SubscriptionCommand.Purchase -> {
                val activity = requireActivity()

                // The purchase flow is launched through the shared PurchaseManager with the host
                // activity.
                PurchaseManager.instance.purchase(activity, command.product, command.details)
            }

            is SubscriptionCommand.Finish -> {
                val activity = requireActivity()
                // The activity finishes with RESULT_OK and EXTRA_PURCHASED set to true, so the
                // caller can detect a completed purchase.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PURCHASED, true))
                activity.finish()
            }

            is SubscriptionCommand.ShowFollowup -> {
                val activity = requireActivity()
                val subscriptionConfig = config
                val offer = command.offer
                val product = command.product
                val showTime = command.time

                // Builds a non-cancelable sheet that cannot be closed by touching outside. Its
                // arguments carry the offer, product, config and show time for
                // FollowupOfferDialog.
                val builder = InteractionDialogConfig.Builder(TextValue.Empty)
                builder.image = offer.image
                builder.cancelable = false
                builder.closeOnTouchOutside = false
                builder.darkTheme = subscriptionConfig.darkTheme
                builder.vibrationEnabled = subscriptionConfig.vibrationEnabled
                builder.soundEnabled = subscriptionConfig.soundEnabled
                builder.type = InteractionDialog.Type.SHEET
                val arguments = builder.arguments
                arguments.putParcelable("offer", offer)
                arguments.putParcelable("product", product)
                arguments.putParcelable("subscription_config", subscriptionConfig)
                arguments.putLong("subscription_show_time", showTime)
                builder.content = FollowupOfferDialog()
                val dialogConfig = builder.build()
                InteractionDialog.show(activity, dialogConfig)

                // The shown flag is written after the sheet is requested.
                SubscriptionPrefs.putBoolean("subscription_followup_offer_shown", true)

                val placementParam = EventParam.param("placement", subscriptionConfig.placement, null)
                // The analytics feature value is "discount" or "trial" depending on the offer
                // subtype.
                val feature = when (offer) {
                    is FollowupOffer.Discount -> "discount"
                    is FollowupOffer.ExtendedTrial -> "trial"
                }
                val event = AnalyticsEvent("FollowUpOfferShow", placementParam, EventParam("feature", feature, null))
                val logger = Analytics.instance
                    ?: Analytics.defaultInstance
                    ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                logger.logEvent(event)
            }

            is SubscriptionCommand.Close -> {
                // Goes through the activity's back dispatcher, so enabled back callbacks, such as
                // the one registered at the end of onViewCreated, receive it first.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * The request code and the closed-flag key are matched in onActivityResult; EXTRA_PURCHASED is
     * written when the Finish command runs.
     */
    companion object {
        private const val FOLLOWUP_OFFER_REQUEST = 25698
        private const val FOLLOWUP_OFFER_CLOSED = "followup_offer_closed"
        private const val EXTRA_PURCHASED =
            "com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED"
    }
}
