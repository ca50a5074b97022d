/*
 * Builds the calculator screen's layout tree from components looked up in the current key scope.
 * The tree holds a toolbar, a display stack and a keypad area; the keypad area has a whole-number
 * column beside two fraction keypads split by a fraction bar, then a row of operation keys. The
 * mode captured at construction picks the toolbar extras and the overlays, and deviceConfig hides
 * the memory-related parts. Building also writes back into the scope (the whole-number keypad as
 * DecimalKeyComponent, the pro label as TopDrawerItem) and links controllers to the layouts they
 * drive, so those entries exist only after build has run. Placements made through
 * LayoutHelpers.position give a frame and the item's x, y, width and height in it; the side
 * button's 86, 14, 14, 60 covers x 86..100 and y 14..74.
 */
package unnamed;

public class CalculatorScreenLayout implements ViewTreeBuilder {

    /**
     * Supplies the backing layout for the display content container.
     */
    public final LayoutBuilder layoutFactory;
    /**
     * Only isEnabled() is read; when it is false, the memory status view, the memory keys and the
     * fraction keys row start GONE.
     */
    public final MemoryButtonsSettings deviceConfig;
    /**
     * Read once from ModuleW in the constructor. build branches on PRO_MODE and PHOTOCALC, and any
     * other mode gets no toolbar extra, no badge and a hidden pro label.
     */
    public final ModuleW.Mode mode;

    public CalculatorScreenLayout(LayoutBuilder layoutFactory, MemoryButtonsSettings deviceConfig, ModuleW mode) {
        this.layoutFactory = layoutFactory;
        this.deviceConfig = deviceConfig;
        this.mode = mode.getMode();
    }

    /**
     * Lays out one fraction-part keypad from a DigitKeypad as four rows: 1 2 3, 4 5 6, 7 8 9, then
     * 0 with a wide backspace key. Each row is 25 high, with 2 below each of the first three, so 4
     * x 25 + 3 x 2 = 106 in all. build calls it twice, once for the first fraction keypad and once
     * for the second.
     */
    public static ExactLayoutBase buildFractionKeypad(DigitKeypad keyLayouts) {
        ExactLayoutBase fractionPartKeypadLayout = new ExactLayoutBase(null, "FractionPartKeypad");

        ExactRowLayout fractionRow13Layout = new ExactRowLayout(null, "FractionRow13");
        // Digit keys are 100 wide with 10 after each of the first two, so a row spans 100 + 10 +
        // 100 + 10 + 100 = 320.
        fractionRow13Layout.add(Spacing.spaceAfter(keyLayouts.digitKey(1).scale(100, 100), 10));
        fractionRow13Layout.add(Spacing.spaceAfter(keyLayouts.digitKey(2).scale(100, 100), 10));
        fractionRow13Layout.add(keyLayouts.digitKey(3).scale(100, 100));
        fractionRow13Layout.scale(100, 25);
        fractionPartKeypadLayout.add(Spacing.spaceBelow(fractionRow13Layout, 2));

        ExactRowLayout fractionRow46Layout = new ExactRowLayout(null, "FractionRow46");
        fractionRow46Layout.add(Spacing.spaceAfter(keyLayouts.digitKey(4).scale(100, 100), 10));
        fractionRow46Layout.add(Spacing.spaceAfter(keyLayouts.digitKey(5).scale(100, 100), 10));
        fractionRow46Layout.add(keyLayouts.digitKey(6).scale(100, 100));
        fractionRow46Layout.scale(100, 25);
        fractionPartKeypadLayout.add(Spacing.spaceBelow(fractionRow46Layout, 2));

        ExactRowLayout fractionRow79Layout = new ExactRowLayout(null, "FractionRow79");
        fractionRow79Layout.add(Spacing.spaceAfter(keyLayouts.digitKey(7).scale(100, 100), 10));
        fractionRow79Layout.add(Spacing.spaceAfter(keyLayouts.digitKey(8).scale(100, 100), 10));
        fractionRow79Layout.add(keyLayouts.digitKey(9).scale(100, 100));
        fractionRow79Layout.scale(100, 25);
        fractionPartKeypadLayout.add(Spacing.spaceBelow(fractionRow79Layout, 2));

        ExactRowLayout fractionRow0BackspaceLayout = new ExactRowLayout(null, "FractionRow0Backspace");
        fractionRow0BackspaceLayout.add(Spacing.spaceAfter(keyLayouts.digitKey(0).scale(100, 100), 10));
        // The delete key is scaled on the keypad's own element. Its 210 equals two digit keys and
        // the gap between them (100 + 10 + 100), so this row also totals 320 and the key lines up
        // under 8 and 9.
        BaseLayoutElement backspaceButtonLayout = keyLayouts.deleteKey;
        backspaceButtonLayout.scale(210, 100);
        fractionRow0BackspaceLayout.add(backspaceButtonLayout);
        fractionRow0BackspaceLayout.scale(100, 25);
        fractionPartKeypadLayout.add(fractionRow0BackspaceLayout);

        return fractionPartKeypadLayout;
    }

    @Override
    public final LayoutRoot build(LayoutHolder holder, KeyScope.Key currentSet) {
        final LinearLayoutContainer fullScreenViewLayout = new LinearLayoutContainer(null, "fullScreenView");

        // Horizontal frame for the whole screen: a 4-wide margin, the 92-wide central column, and
        // another 4-wide margin, 100 in all.
        final ExactRowLayout rootLayout = new ExactRowLayout();

        SpacerItem leftControlPanelSpacerLayout = new SpacerItem();
        leftControlPanelSpacerLayout.scale(4, 100);
        rootLayout.add(leftControlPanelSpacerLayout);

        // Central column, stacked top to bottom: an 8 spacer, the 37 toolbar, a 15 spacer, the 181
        // display, the 679 keypad and a 19 bottom spacer.
        AdjustingLayout centralLayout = new AdjustingLayout(null, "CentralContentArea");

        LinearLayoutContainer topPanelLayout = new LinearLayoutContainer(null, "ToolbarArea");
        // Sized before its items, so an item's 100 x 37 is the whole toolbar.
        topPanelLayout.scale(100, 37);
        SceneItem menuLayout = ((LayoutHost) currentSet.get(MenuLayout.class)).getLayout()
                .scale(100, 37);
        SceneItem fractionLogoLayout = ((LayoutHost) currentSet.get(FractionLogoLayout.class)).getLayout()
                .scale(100, 37);
        topPanelLayout.add(menuLayout);
        topPanelLayout.add(fractionLogoLayout);
        // Pro mode adds its panel after the menu and the logo, at the same 100 x 37.
        if (mode == ModuleW.Mode.PRO_MODE) {
            SceneItem factoryLogoLayout = ((LayoutHost) currentSet.get(ProModePanel.class)).getLayout()
                    .scale(100, 37);
            topPanelLayout.add(factoryLogoLayout);
        }
        // In photo mode the hint fills the right tenth of the toolbar, x 90..100 of a 100-wide
        // frame, at the full 37 height.
        if (mode == ModuleW.Mode.PHOTOCALC) {
            SceneItem hintLayout = ((LayoutHost) currentSet.get(ViewStateBinder.class)).getLayout();
            PositionedLayout hintLayoutPlaceholder = LayoutHelpers.position(hintLayout, 100, 37, 90, 0, 10, 37);
            topPanelLayout.add(hintLayoutPlaceholder);
        }

        SpacerItem belowTopPanelSpacerLayout = new SpacerItem();
        belowTopPanelSpacerLayout.scale(100, 8);
        centralLayout.add(belowTopPanelSpacerLayout);

        centralLayout.add(topPanelLayout);

        SpacerItem layoutTopSpacerLayout = new SpacerItem();
        layoutTopSpacerLayout.scale(100, 15);
        centralLayout.add(layoutTopSpacerLayout);

        // Display stack: the background and the overlay take the top 90 of the frame, then the
        // display panel covers the whole 100 x 100; the stack is scaled to 181 high within the
        // central column.
        LinearLayoutContainer layoutTop = new LinearLayoutContainer(null, "CalculatorDisplayLayout");
        SceneItem scratchPadLayout = ((LayoutHost) currentSet.get(DisplayBackground.class)).getLayout();
        // The display background and its overlay get the same rectangle, so they overlap. The
        // display panel added later covers the full frame.
        PositionedLayout scratchPadLayoutPlaceholder = LayoutHelpers.position(scratchPadLayout, 100, 100, 0, 0, 100, 90);
        layoutTop.add(scratchPadLayoutPlaceholder);

        SceneItem eraserLayout = ((LayoutHost) currentSet.get(DisplayOverlay.class)).getLayout();
        PositionedLayout eraserLayoutPlaceholder = LayoutHelpers.position(eraserLayout, 100, 100, 0, 0, 100, 90);
        layoutTop.add(eraserLayoutPlaceholder);

        // Display content holds the result panel at full size, the side button on the right and
        // the previous calculation line.
        LinearLayoutContainer displayLayout =
                new LinearLayoutContainer(layoutFactory.createLayout(false), "CalculatorDisplayContent");
        SceneItem resultPanelLayout = ((LayoutHost) currentSet.get(DisplayContent.class)).getLayout();
        displayLayout.add(resultPanelLayout.scale(100, 100));
        DisplayController resultWrapperLayout = (DisplayController) currentSet.get(DisplayController.class);
        PositionedLayout resultPanelPlaceholder =
                LayoutHelpers.position(resultWrapperLayout.sideButton, 100, 100, 86, 14, 14, 60);
        displayLayout.add(resultPanelPlaceholder);
        // The previous calculation is the top line of the display content, left of the side button.
        displayLayout.add(LayoutHelpers.position(((LayoutHost) currentSet.get(PreviousCalculation.class)).getLayout(), 100, 100, 0, 0, 86, 30));
        // Gives the display controller a reference to the result panel that its side button sits
        // beside.
        resultWrapperLayout.contentLayout = resultPanelLayout;

        LinearLayoutContainer displayPanelLayout = new LinearLayoutContainer(null, "CalculatorDisplayArea");

        // The status detail starts GONE in every mode and is handed to the memory status view as
        // linkedLayout. The view's memoryState is assigned the memory indicator's state.
        MemoryStatusView displayLayoutController = (MemoryStatusView) currentSet.get(MemoryStatusView.class);
        SceneItem displayLayout1 = displayLayoutController.getLayout();
        SceneItem statusLineLayout = ((LayoutHost) currentSet.get(StatusDetail.class)).getLayout();
        statusLineLayout.setVisibility(Visibility.GONE);
        if (!deviceConfig.isEnabled()) {
            displayLayout1.setVisibility(Visibility.GONE);
        }
        MemoryIndicator reminderController = (MemoryIndicator) currentSet.get(MemoryIndicator.class);
        displayLayoutController.linkedLayout = statusLineLayout;
        displayLayoutController.memoryState = reminderController.state;
        // The status line stacks its parts in one full-size frame: status text, status detail, the
        // memory status view, an image layout, the memory indicator and the calculation reminder.
        LinearLayoutContainer statusLayout = new LinearLayoutContainer(null, "StatusLine");
        statusLayout.add(((LayoutHost) currentSet.get(StatusLine.class)).getLayout().scale(100, 100));
        statusLayout.add(statusLineLayout.scale(100, 100));
        displayLayout1.scale(100, 100);
        statusLayout.add(displayLayout1);
        statusLayout.add(((AbstractImageLayout) currentSet.get(AbstractImageLayout.class)).scale(100, 100));
        SceneItem reminderLayout = reminderController.getLayout();
        reminderLayout.scale(100, 100);
        statusLayout.add(reminderLayout);
        // The calculation reminder (a result's decimal equivalent) at the status line's top right.
        statusLayout.add(((LayoutHost) currentSet.get(DefaultSubscription.class)).getLayout().scale(100, 100));
        // The status line takes x 0..97.2 and y 0..23.7 of the panel. The display content below it
        // starts at y 22, so the two overlap by 1.7; it spans x 2.9..97.1 and runs down to the
        // bottom (22 + 78 = 100).
        PositionedLayout statusLayoutPlaceholder = LayoutHelpers.position(statusLayout, 100, 100, 0, 0, 97.2f, 23.7f);
        displayPanelLayout.add(statusLayoutPlaceholder);
        PositionedLayout displayLayoutPlaceholder = LayoutHelpers.position(displayLayout, 100, 100, 2.9f, 22, 94.2f, 78);
        displayPanelLayout.add(displayLayoutPlaceholder);

        PositionedLayout displayPanelLayoutPlaceholder = LayoutHelpers.position(displayPanelLayout, 100, 100, 0, 0, 100, 100);
        layoutTop.add(displayPanelLayoutPlaceholder);
        layoutTop.scale(100, 181);
        centralLayout.add(layoutTop);

        SceneItem memoryKeysLayout = ((LayoutHost) currentSet.get(MemoryKeysComponent.class)).getLayout();
        if (!deviceConfig.isEnabled()) {
            memoryKeysLayout.setVisibility(Visibility.GONE);
        }

        // Keypad column, top to bottom: memory keys 12, pro keys 12, number keypads 86.5, a 2
        // spacer and operation keys 11.5. The whole column is scaled to 679 high in the central
        // column.
        ExactLayoutBase keypadLayout = new ExactLayoutBase(null, "KeypadArea");
        keypadLayout.add(memoryKeysLayout.scale(100, 12));
        // The pro keys (GT, RATE, TAX-, TAX+) sit under the memory keys, sized like them; hidden
        // until pro mode shows them (CalculatorMainActivity.setProItemsVisible).
        SceneItem proButtonsLayout = ((LayoutHost) currentSet.get(ProButtonsLayout.class)).getLayout();
        proButtonsLayout.setVisibility(Visibility.GONE);
        keypadLayout.add(proButtonsLayout.scale(100, 12));

        // The number keypads sit side by side: the whole-number column 37.5 wide, a 4.25 gap, then
        // the fraction column 55.25 wide, using 97 of 100.
        ExactRowLayout keypadsLayout = new ExactRowLayout(null, "NumberKeypadsArea");

        // Whole-number column of seven rows, each 12 high with 1 below all but the last, so 7 x 12
        // + 6 = 90. Keys are 127 wide with 16 between them, two per row, with digits paired 1-2,
        // 3-4, 5-6, 7-8 and 9-0.
        ExactLayoutBase fractionKeypadsRootLayout = new ExactLayoutBase(null, "FractionKeypadsArea");

        WholeNumberKeypad wholeNumberKeysKeypadLayout = (WholeNumberKeypad) currentSet.get(WholeNumberKeypad.class);
        // Its decimal key is the screen's DecimalKeyComponent, refreshed when the separator changes.
        currentSet.getValue().components.put(DecimalKeyComponent.class, wholeNumberKeysKeypadLayout);

        // The first row holds the clear and sign keys, not digit keys.
        ExactRowLayout wholeNumberKeypadRow01Layout = new ExactRowLayout(null, "WholeNumberRowClearInvert");
        SceneItem clearKeyLayout = ((LayoutHost) currentSet.get(ClearButton.class)).getLayout();
        clearKeyLayout.scale(127, 100);
        wholeNumberKeypadRow01Layout.add(Spacing.spaceAfter(clearKeyLayout, 16));
        BaseLayoutElement invertKeyLayout = wholeNumberKeysKeypadLayout.invertKey;
        invertKeyLayout.scale(127, 100);
        wholeNumberKeypadRow01Layout.add(invertKeyLayout);
        wholeNumberKeypadRow01Layout.scale(100, 12);
        fractionKeypadsRootLayout.add(Spacing.spaceBelow(wholeNumberKeypadRow01Layout, 1));

        ExactRowLayout wholeNumberKeypadRow12Layout = new ExactRowLayout(null, "WholeNumberRow12");
        wholeNumberKeypadRow12Layout.add(Spacing.spaceAfter(wholeNumberKeysKeypadLayout.digitKey(1).scale(127, 100), 16));
        wholeNumberKeypadRow12Layout.add(wholeNumberKeysKeypadLayout.digitKey(2).scale(127, 100));
        wholeNumberKeypadRow12Layout.scale(100, 12);
        fractionKeypadsRootLayout.add(Spacing.spaceBelow(wholeNumberKeypadRow12Layout, 1));

        ExactRowLayout wholeNumberKeypadRow34Layout = new ExactRowLayout(null, "WholeNumberRow34");
        wholeNumberKeypadRow34Layout.add(Spacing.spaceAfter(wholeNumberKeysKeypadLayout.digitKey(3).scale(127, 100), 16));
        wholeNumberKeypadRow34Layout.add(wholeNumberKeysKeypadLayout.digitKey(4).scale(127, 100));
        wholeNumberKeypadRow34Layout.scale(100, 12);
        fractionKeypadsRootLayout.add(Spacing.spaceBelow(wholeNumberKeypadRow34Layout, 1));
        
        ExactRowLayout wholeNumberKeypadRow56Layout = new ExactRowLayout(null, "WholeNumberRow56");
        wholeNumberKeypadRow56Layout.add(Spacing.spaceAfter(wholeNumberKeysKeypadLayout.digitKey(5).scale(127, 100), 16));
        wholeNumberKeypadRow56Layout.add(wholeNumberKeysKeypadLayout.digitKey(6).scale(127, 100));
        wholeNumberKeypadRow56Layout.scale(100, 12);
        fractionKeypadsRootLayout.add(Spacing.spaceBelow(wholeNumberKeypadRow56Layout, 1));
        
        ExactRowLayout wholeNumberKeypadRow78Layout = new ExactRowLayout(null, "WholeNumberRow78");
        wholeNumberKeypadRow78Layout.add(Spacing.spaceAfter(wholeNumberKeysKeypadLayout.digitKey(7).scale(127, 100), 16));
        wholeNumberKeypadRow78Layout.add(wholeNumberKeysKeypadLayout.digitKey(8).scale(127, 100));
        wholeNumberKeypadRow78Layout.scale(100, 12);
        fractionKeypadsRootLayout.add(Spacing.spaceBelow(wholeNumberKeypadRow78Layout, 1));
        
        ExactRowLayout wholeNumberKeypadRow90Layout = new ExactRowLayout(null, "WholeNumberRow90");
        wholeNumberKeypadRow90Layout.add(Spacing.spaceAfter(wholeNumberKeysKeypadLayout.digitKey(9).scale(127, 100), 16));
        wholeNumberKeypadRow90Layout.add(wholeNumberKeysKeypadLayout.digitKey(0).scale(127, 100));
        wholeNumberKeypadRow90Layout.scale(100, 12);
        fractionKeypadsRootLayout.add(Spacing.spaceBelow(wholeNumberKeypadRow90Layout, 1));
        
        // The decimal and delete keys use the same 127 widths and 16 gap, so they line up with the
        // digit keys above.
        ExactRowLayout wholeNumberKeypadRowDecimalBackspaceLayout = new ExactRowLayout(null, "WholeNumberRowDecimalPointBackspace");
        BaseLayoutElement decimalButtonLayout = wholeNumberKeysKeypadLayout.decimalKey;
        decimalButtonLayout.scale(127, 100);
        wholeNumberKeypadRowDecimalBackspaceLayout.add(Spacing.spaceAfter(decimalButtonLayout, 16));
        BaseLayoutElement backspaceKeyButtonLayout = wholeNumberKeysKeypadLayout.deleteKey;
        backspaceKeyButtonLayout.scale(127, 100);
        wholeNumberKeypadRowDecimalBackspaceLayout.add(backspaceKeyButtonLayout);
        wholeNumberKeypadRowDecimalBackspaceLayout.scale(100, 12);
        fractionKeypadsRootLayout.add(wholeNumberKeypadRowDecimalBackspaceLayout);

        fractionKeypadsRootLayout.scale(37.5f, 100);
        keypadsLayout.add(fractionKeypadsRootLayout);

        SpacerItem keypadsSpacerLayout = new SpacerItem();
        keypadsSpacerLayout.scale(4.25f, 100);
        keypadsLayout.add(keypadsSpacerLayout);

        // Fraction column, top to bottom: fraction keys 2.5, a 0.2 spacer, the first keypad 48, a
        // 1 spacer, the fraction bar 3, a 1 spacer, the second keypad 48 and a 2.5 spacer.
        SceneItem fractionKeysLayout = ((LayoutHost) currentSet.get(FractionKeysComponent.class)).getLayout();
        if (!deviceConfig.isEnabled()) {
            fractionKeysLayout.setVisibility(Visibility.GONE);
        }

        ExactLayoutBase fractionKeypadsLayout = new ExactLayoutBase(null, "FractionKeypadsArea");
        fractionKeypadsLayout.add(fractionKeysLayout.scale(100, 2.5f));

        SpacerItem fractionKeysSpacerLayout = new SpacerItem();
        fractionKeysSpacerLayout.scale(100, 0.2f);
        fractionKeypadsLayout.add(fractionKeysSpacerLayout);

        // Each fraction keypad is inset to x 5..95 of its placeholder, and the placeholder is 48
        // high in the column; the first keypad sits above the bar and the second below it.
        ExactLayoutBase fractionPartKeypad1Layout = buildFractionKeypad(
                (DigitKeypad) currentSet.get(FirstFractionKeypad.class));
        PositionedLayout fractionPartKeypad1PlaceholderLayout = LayoutHelpers.position(
                fractionPartKeypad1Layout, 100, 100, 5, 0, 90, 100);
        fractionPartKeypad1PlaceholderLayout.scale(100, 48);
        fractionKeypadsLayout.add(fractionPartKeypad1PlaceholderLayout);

        SpacerItem spacerAboveKeypadLayout = new SpacerItem();
        spacerAboveKeypadLayout.scale(100, 1);
        fractionKeypadsLayout.add(spacerAboveKeypadLayout);

        SceneItem fractionNumeratorLayout = ((LayoutHost) currentSet.get(FractionBar.class)).getLayout();
        fractionKeypadsLayout.add(fractionNumeratorLayout.scale(100, 3));

        SpacerItem spacerBelowKeypadLayout = new SpacerItem();
        spacerBelowKeypadLayout.scale(100, 1);
        fractionKeypadsLayout.add(spacerBelowKeypadLayout);

        ExactLayoutBase fractionPartKeypad2Layout = buildFractionKeypad(
                (DigitKeypad) currentSet.get(SecondFractionKeypad.class));
        PositionedLayout fractionPartKeypad2PlaceholderLayout = LayoutHelpers.position(
                fractionPartKeypad2Layout, 100, 100, 5, 0, 90, 100);
        fractionPartKeypad2PlaceholderLayout.scale(100, 48);
        fractionKeypadsLayout.add(fractionPartKeypad2PlaceholderLayout);

        SpacerItem keypadSpacerBottomLayout = new SpacerItem();
        keypadSpacerBottomLayout.scale(100, 2.5f);
        fractionKeypadsLayout.add(keypadSpacerBottomLayout);

        fractionKeypadsLayout.scale(55.25f, 100);
        keypadsLayout.add(fractionKeypadsLayout);

        keypadsLayout.scale(100, 86.5f);

        keypadLayout.add(keypadsLayout);

        SpacerItem keypadsSpacerBottomLayout = new SpacerItem();
        keypadsSpacerBottomLayout.scale(100, 2);
        keypadLayout.add(keypadsSpacerBottomLayout);

        SceneItem plusButtonLayout = ((LayoutHost) currentSet.get(PlusButton.class)).getLayout();
        SceneItem minusButtonLayout = ((LayoutHost) currentSet.get(MinusButton.class)).getLayout();
        SceneItem multiplyButtonLayout = ((LayoutHost) currentSet.get(MultiplyButton.class)).getLayout();
        SceneItem divisionSignButtonLayout = ((LayoutHost) currentSet.get(DivideButton.class)).getLayout();
        SceneItem equalsButtonLayout = ((LayoutHost) currentSet.get(EqualsButton.class)).getLayout();

        // Five operation keys, each 127 wide with 16 after all but the last, so 5 x 127 + 4 x 16 =
        // 699 across and 11.5 high.
        ExactRowLayout operationKeysRowLayout = new ExactRowLayout(null, "OperationKeysArea");
        operationKeysRowLayout.add(Spacing.spaceAfter(plusButtonLayout.scale(127, 100), 16));
        operationKeysRowLayout.add(Spacing.spaceAfter(minusButtonLayout.scale(127, 100), 16));
        operationKeysRowLayout.add(Spacing.spaceAfter(multiplyButtonLayout.scale(127, 100), 16));
        operationKeysRowLayout.add(Spacing.spaceAfter(divisionSignButtonLayout.scale(127, 100), 16));
        operationKeysRowLayout.add(equalsButtonLayout.scale(127, 100));
        operationKeysRowLayout.scale(100, 11.5f);
        keypadLayout.add(operationKeysRowLayout);

        keypadLayout.scale(100, 679);
        centralLayout.add(keypadLayout);

        SpacerItem bottomSpacer = new SpacerItem();
        bottomSpacer.scale(100, 19);
        centralLayout.add(bottomSpacer);

        centralLayout.scale(92, 100);
        rootLayout.add(centralLayout);

        SpacerItem rightControlPanelSpacerLayout = new SpacerItem();
        rightControlPanelSpacerLayout.scale(4, 100);
        rootLayout.add(rightControlPanelSpacerLayout);
        rootLayout.scale(100, 100);
        fullScreenViewLayout.add(rootLayout);

        // The error message is added to the full-screen container after the main frame, scaled 10
        // x 6.
        SceneItem errorMessageLayout = ((LayoutHost) currentSet.get(ErrorMessageComponent.class)).getLayout();
        fullScreenViewLayout.add(errorMessageLayout.scale(10, 6));

        // Mode overlays come last in the full-screen container. The pro label sits at 80..100
        // across and 0..6 down: shown in pro mode, otherwise it is the TopDrawerItem that shows
        // with the pro keys.
        ProLabelComponent proLabel = (ProLabelComponent) currentSet.get(ProLabelComponent.class);
        currentSet.getValue().components.put(TopDrawerItem.class, proLabel);
        SceneItem proLabelLayout = proLabel.getLayout();
        if (mode != ModuleW.Mode.PRO_MODE) {
            proLabelLayout.setVisibility(Visibility.GONE);
        }
        PositionedLayout proLayoutPlaceholder = LayoutHelpers.position(proLabelLayout, 100, 100, 80, 0, 20, 6);
        fullScreenViewLayout.add(proLayoutPlaceholder);

        // Photo mode adds its badge at x 90..100 and y 0..6 of the full screen, inside the band
        // the pro label covers; the pro label is GONE in this mode.
        if (mode == ModuleW.Mode.PHOTOCALC) {
            SceneItem badgeLayout = ((LayoutHost) currentSet.get(PhotoCalcPanel.class)).getLayout();
            PositionedLayout badgeLayoutPlaceholder = LayoutHelpers.position(badgeLayout, 100, 100, 90, 0, 10, 6);
            fullScreenViewLayout.add(badgeLayoutPlaceholder);
        }

        // The returned root wraps the holder passed in together with the full-screen container.
        return new ScreenHolder(holder, fullScreenViewLayout);
    }
}
