/*
 * Builds and animates a history panel whose height follows a scroll offset. createView assembles
 * the list, the footer or side buttons and a shadow image, and stores them in fields. updateLayout
 * resizes the host view to an offset and repositions the footer and shadow with fading alpha.
 * animateTo turns offsets into ratios of currentOffset for animateScroll. onSizeChanged records
 * the view height in currentOffset, which refresh, resetScroll and the fade math treat as the
 * expanded height. createView must run before any layout call.
 */
package unnamed;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;

public abstract class ScalableView extends HistoryPanelController implements Marker {

    public final ModeController clickListener;

    public float currentOffset;

    public float baseOffset;

    public ViewElement historyList;

    public LinearLayoutContainer sidePanel;

    public MarginLayoutItem footerButton;

    public MarginLayoutItem leftFooterItem;

    public MarginLayoutItem rightFooterItem;

    public ViewElement bottomPanel;

    public final LayoutFactory buttonHelper;

    public final DialogListener listener;

    public final ProFeatureFlag components;

    /**
     * Read once at construction from the application singleton, which must be a
     * CalculatorApplicationDelegateBase or the cast throws; it selects the footer layout and the
     * fade thresholds.
     */
    public final boolean hasFooter = ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).footerEnabled;

    public ScalableView(CalculatorViewModelContract viewModel, ViewFactory viewFactory, LayoutFactory buttonHelper, UpdateBus updateBus, MainActivityHost activityHost, ProFeatureFlag components, DialogListener listener, KeyboardState keyboardState, GestureHandler gestureDetector, PreferenceStore preferences, ModeController clickListener, StatsTracker stats) {
        super(viewModel, viewFactory, updateBus, keyboardState, gestureDetector, preferences, stats);
        this.buttonHelper = buttonHelper;
        this.components = components;
        this.listener = listener;
        this.clickListener = clickListener;
        // Without a StatusBarMover, baseOffset stays 0 and the target offset becomes 2.
        StatusBarMover statusBarMover = (StatusBarMover) activityHost.get(StatusBarMover.class);
        if (statusBarMover != null) {
            baseOffset = statusBarMover.viewHolder.view.getSize().height;
        }
    }

    public float getLargeFactor() {
        return 1.44F;
    }

    public final float getSnapOffset() {
        return currentOffset;
    }

    public final void animateTo(float dst, AnimationListener listener) {
        // Offsets become ratios of currentOffset, so the duration scales with the fraction
        // travelled: height 800, currentOffset 800 and dst 26 give factors 1 and 0.0325 and a
        // duration of 193. With currentOffset 0 the ratios are not finite.
        float factor = Math.abs(getViewWidth() / currentOffset);
        float dstFactor = Math.abs(dst / currentOffset);
        int translation = (int) (Math.abs(factor - dstFactor) * 200.0F);
        animateScroll(factor, dstFactor, translation, listener);
    }

    public abstract void animateScroll(float fromFactor, float toFactor, int duration, AnimationListener listener);

    /**
     * currentOffset minus getSnapOffset cancels out, leaving baseOffset + 2; a baseOffset of 24
     * gives 26.
     */
    public final float getTargetOffset() {
        float origin = baseOffset;
        float snapOffset = getSnapOffset();
        return origin + 2.0F + (currentOffset - snapOffset);
    }

    public final void updateLayout(float offset) {
        // The host keeps its width and takes offset as its height.
        Dimensions viewSize = new Dimensions(viewHolder.getView().getSize().width, offset);
        viewHolder.getView().setBounds(viewHolder.getView().getPosition(), viewSize);
        float alpha;
        // Landscape only moves the shadow, with currentOffset as the threshold and full opacity.
        if (landscape) {
            updateVisibility(offset, currentOffset, 1.0F);
        } else {
            // Both values below are read from size.height.
            float historyWidth = historyList.size.height;
            ViewElement sidePanelObj = sidePanel;
            Dimensions sidePanelFrame = sidePanelObj.size;
            float sidePanelWidth = sidePanelFrame.height;
            TransitionItem sidePanelItem = sidePanelObj.view;
            Position sidePanelOffset;
            // Below the expanded height the footer's bottom edge follows offset; at or above it,
            // the footer is pinned at currentOffset and fully opaque.
            if (currentOffset > offset) {
                sidePanelOffset = new Position(sidePanelItem.getPosition().x, offset - sidePanelWidth);
                // the footer fades in while the panel moves over the last stretch of the list
                float fadeStart = historyWidth - sidePanelWidth;
                // With a list height of 700 and a footer of 100, the fade runs from 600 to 700:
                // offset 650 gives alpha 0.5, and 600 or less gives 0.
                alpha = offset >= historyWidth ? 1.0F : (offset > fadeStart ? (offset - fadeStart) / sidePanelWidth : 0.0F);
            } else {
                sidePanelOffset = new Position(sidePanelItem.getPosition().x, currentOffset - sidePanelWidth);
                alpha = 1.0F;
            }

            float minVisibility;
            if (footerButton != null) {
                footerButton.target.getView().setAlpha(alpha);
            }

            // These items exist only after createView has run in portrait, so that call must come
            // first.
            leftFooterItem.target.getView().setAlpha(alpha);
            rightFooterItem.target.getView().setAlpha(alpha);
            sidePanelItem.setBounds(sidePanelOffset, sidePanelFrame);
            LinearLayoutContainer panel = sidePanel;
            ViewElement.relayout(panel);
            // Shadow fade window: with an inactive footer it covers the footer's last stretch, 600
            // to 700 in the example above; otherwise it sits just beyond the list, 710 to 720,
            // because historyWidth is extended by a fifth of the footer.
            if (hasFooter && !components.isActive()) {
                minVisibility = historyWidth - sidePanelWidth;
            } else {
                minVisibility = 0.1F * sidePanelWidth + historyWidth;
                historyWidth += sidePanelWidth * 0.2F;
            }

            if (offset < minVisibility) {
                alpha = 1.0F;
            } else if (offset > historyWidth) {
                alpha = 0.0F;
            } else {
                alpha = (historyWidth - offset) / (historyWidth - minVisibility);
            }

            updateVisibility(offset, historyWidth, alpha);
        }

        // Throws NullPointerException if listener is null.
        listener.getClass();
    }

    public final void updateVisibility(float height, float minHeight, float alpha) {
        TransitionItem panel = bottomPanel.view;
        float scale;
        Position position;
        // Below the threshold, the shadow's bottom overlaps height by one unit: height 650 with a
        // 20-unit shadow puts it at y 631. Otherwise the shadow is hidden and parked at the host's
        // bottom edge.
        if (height < minHeight) {
            scale = height - panel.getSize().height + 1.0F;
            position = new Position(panel.getPosition().x, scale);
            panel.setBounds(position, panel.getSize());
            if (panel.getVisibility() != Visibility.VISIBLE) {
                panel.setVisibility(Visibility.VISIBLE);
            }

            panel.setAlpha(alpha);
        } else {
            panel.setVisibility(Visibility.INVISIBLE);
            scale = getHostView().getSize().height;
            position = new Position(panel.getPosition().x, scale);
            panel.setBounds(position, panel.getSize());
        }

    }

    public float scaleValue(float value) {
        return value * 1.0F;
    }

    public float getSmallFactor() {
        return 1.047F;
    }

    @Override
    public final boolean isAllowed(Position point) {
        boolean isValid;
        if (landscape) {
            Dimensions panelSize = sidePanel.size;
            isValid = point.y > panelSize.height * 0.48F && point.x < sidePanel.position.x + panelSize.width;
        } else {
            boolean isMaxValue = point.y >= listView.getSize().height;
            isValid = isMaxValue;
        }

        return isValid;
    }

    @Override
    public final void resetScroll() {
        // Animating to currentOffset itself gives a target factor of 1.
        animateTo(currentOffset, null);
    }

    @Override
    public final void scrollToNext(Transitions.DetachTask listener) {
        if (clickListener.isEnabled()) {
            clickListener.setMode(viewModel.getCurrentValue());
        }

        animateTo(getTargetOffset(), listener);
    }

    @Override
    public final void refresh() {
        updateLayout(currentOffset);
    }

    @Override
    public final void onSizeChanged() {
        // currentOffset must be stored before updateLayout runs, because updateLayout compares
        // against it.
        float factor = viewHolder.getView().getSize().height;
        currentOffset = factor;
        updateLayout(getTargetOffset());
    }

    public final ScreenHost getHostView() {
        return (ScreenHost) viewHolder.getView();
    }

    public final float getViewWidth() {
        return viewHolder.getView().getSize().height;
    }

    public final float getCurrentOffset() {
        return currentOffset;
    }

    @Override
    public final LinearLayoutContainer createView(ScreenHost hostview) {
        LinearLayoutContainer historyView = new LinearLayoutContainer(hostview, "History");
        ScaleMode scaleType = ScaleMode.FitXy;
        float rowHeight;
        ExactLayoutBase contentArea;
        LinearLayoutContainer panel;
        if (landscape) {
            // In landscape the list fills the content area, and a side panel at 28% width holds
            // the two buttons.
            contentArea = new LinearLayoutContainer(viewBuilder.createHost(false), "HistoryLandscapeContentArea");
            ViewElement historyList = createHistoryList();
            historyList.setPercentSize(100.0F, 100.0F);
            this.historyList = historyList;
            contentArea.add(historyList);
            panel = new LinearLayoutContainer(null, "HistorySidePanel");
            ViewElement buttonItem = MarginLayout.wrap(createPrimaryButton(), 100.0F, 100.0F, 8.0F, 48.0F, 92.0F, 22.0F);
            panel.add(buttonItem);
            ViewElement loadButton = MarginLayout.wrap(createSecondaryButton(), 100.0F, 100.0F, 8.0F, 73.0F, 92.0F, 22.0F);
            panel.add(loadButton);
            panel.setPercentSize(28.0F, 100.0F);
            sidePanel = panel;
            contentArea.add(panel);
        } else {
            contentArea = new StackLayoutContainer(viewBuilder.createHost(false), "HistoryContentArea");
            float listHeight;
            // The footer takes the remainder: 14.25% with the footer background, or 12% without
            // it.
            if (hasFooter) {
                listHeight = 85.75F;
            } else {
                listHeight = 88.0F;
            }

            rowHeight = listHeight;
            ViewElement listItem = createHistoryList();
            listItem.setPercentSize(100.0F, rowHeight);
            this.historyList = listItem;
            contentArea.add(listItem);
            panel = new LinearLayoutContainer(null, "HistoryFooter");
            if (hasFooter) {
                MarginLayoutItem footerButton = MarginLayout.wrap(createImage(ThemeKeys.historyFooterBackground, scaleType), 100.0F, 100.0F, 0.0F, 0.0F, 100.0F, 100.0F);
                this.footerButton = footerButton;
                panel.add(footerButton);
                if (components.isActive()) {
                    this.leftFooterItem = MarginLayout.wrap(createPrimaryButton(), 100.0F, 100.0F, 3.5F, 21.0F, 39.0F, 63.5F);
                    this.rightFooterItem = MarginLayout.wrap(createSecondaryButton(), 100.0F, 100.0F, 57.5F, 21.0F, 39.0F, 63.5F);
                } else {
                    this.leftFooterItem = MarginLayout.wrap(createPrimaryButton(), 100.0F, 100.0F, 3.5F, 14.5F, 39.0F, 70.0F);
                    this.rightFooterItem = MarginLayout.wrap(createSecondaryButton(), 100.0F, 100.0F, 57.5F, 14.5F, 39.0F, 70.0F);
                }
            } else {
                this.leftFooterItem = MarginLayout.wrap(createPrimaryButton(), 100.0F, 100.0F, 0.0F, 0.0F, 50.0F, 100.0F);
                this.rightFooterItem = MarginLayout.wrap(createSecondaryButton(), 100.0F, 100.0F, 50.0F, 0.0F, 50.2F, 100.0F);
            }

            panel.add(leftFooterItem);
            panel.add(rightFooterItem);
            panel.setPercentSize(100.0F, 100.0F - rowHeight);
            sidePanel = panel;
            contentArea.add(panel);
        }

        contentArea.setPercentSize(100.0F, 100.0F);
        ViewElement controller = this.buttonHelper.createController(contentArea);
        controller.setPercentSize(100.0F, 100.0F);
        historyView.add(controller);
        float shadowHeight = landscape ? 10.0F : 3.5F;

        ViewElement bottomPanel = createImage(ThemeKeys.historyShadow, scaleType);
        bottomPanel.setPercentSize(100.0F, shadowHeight);
        this.bottomPanel = bottomPanel;
        historyView.add(bottomPanel);
        return historyView;
    }

    @Override
    public boolean isHistoryVisible() {
        // createHistoryList also passes this as the list's initial refresh flag.
        return landscape;
    }

    public final LinearLayoutContainer createHistoryList() {
        LinearLayoutContainer listContainer = new LinearLayoutContainer(null, "HistoryList");
        ViewElement bgImage = createImage(landscape ? ThemeKeys.historyLandscapeBackground : ThemeKeys.historyBackground, ScaleMode.FitXy);
        bgImage.setPercentSize(100.0F, 100.0F);
        listContainer.add(bgImage);
        Key id = ThemeKeys.historyItem;
        int listStyle = getListStyle();
        boolean initialRefresh = isHistoryVisible();
        // The list created here becomes listView, which isAllowed reads. Editing is enabled only
        // for EditableHistoryPanel instances, and long clicks only when isLongClickEnabled allows
        // them.
        HistoryListControl listAdapter = viewBuilder.createList(id, listStyle, "History", initialRefresh, true);
        listView = listAdapter;
        listAdapter.setEditable(this instanceof EditableHistoryPanel);
        listAdapter.itemClicked().addHandler(new HistoryItemClickHandler(this));
        if (isLongClickEnabled()) {
            listAdapter.itemLongClicked().addHandler(new HistoryItemLongClickHandler(this));
        }

        ViewElement historyListView = new ScrollViewElement(listAdapter, "HistoryListView");
        historyListView.setPercentSize(100.0F, 100.0F);
        listContainer.add(historyListView);
        return listContainer;
    }
}
