/*
 * Lays out the landscape calculator as nested rows and columns of scene items fetched from the
 * registry that build receives, then hands the finished tree to a FactoryScreenRoot. build sizes
 * each item with scale or LayoutHelpers.position. It hides optional parts according to the
 * memory-button setting and adds extra overlays for the photo-calc and pro modes. It also puts
 * several fetched components back into the registry's component map under other keys, so code that
 * looks up those keys gets these same instances. buildFractionKeypad produces both fraction
 * keypads, which build stores in static fields together with the fraction bar; offsetRows then
 * uses the bar's width to spread one keypad's rows.
 */
package unnamed;

/**
 * Builds the calculator screen of the landscape layout. The static keypad and fraction fields are
 * replaced on every build, and offsetRows reads them, so build must run first.
 */
public class CalculatorScreenFactory implements ViewTreeBuilder {
    /**
     * Replaced on each build by the keypad made from the FirstFractionKeypad component, placed in
     * the left half of the fraction area.
     */
    public static ExactLayoutBase leftFractionKeypad;
    /**
     * Replaced on each build by the keypad made from the SecondFractionKeypad component, placed in
     * the right half and 20 lower than the left one.
     */
    public static ExactLayoutBase rightFractionKeypad;
    /**
     * The FractionBar layout from the last build; offsetRows reads its width.
     */
    public static SceneItem fractionLayout;
    /**
     * Used only to create the parent layout of the display content container, through
     * createLayout(false).
     */
    public final LayoutBuilder rootLayout;
    /**
     * When isEnabled is false, build hides both the memory status view and the columns layout.
     */
    public final MemoryButtonsSettings stateHolder;
    /**
     * Read once in the constructor, so a later change of the module's mode does not reach this
     * factory.
     */
    public final ModuleW.Mode calculatorMode;

    public CalculatorScreenFactory(LayoutBuilder root, MemoryButtonsSettings stateHolder, ModuleW moduleW) {
        rootLayout = root;
        this.stateHolder = stateHolder;
        this.calculatorMode = moduleW.getMode();
    }

    /**
     * Widens rowGroup to 2w, where w is the fraction bar's width (5w/2 - w/2), keeps its height
     * and centers it, then moves each row horizontally from its initial state through its
     * animator. rowCount runs 3, 2, 1, 0 over four rows. To the right a row shifts 0.17 × its
     * height × rowCount, so the first row moves most. To the left it shifts w/2 minus 0.17 ×
     * height × (3 - rowCount), so the last row moves least. Example with w = 40 and row height 20:
     * rightwards 10.2, 6.8, 3.4, 0; leftwards 20, 16.6, 13.2, 9.8.
     */
    public static void offsetRows(ExactLayoutBase rowGroup, boolean toRight) {
        Dimensions fractionTransform = fractionLayout.getTransform();
        float fractionWidth = fractionTransform.width;
        rowGroup.scale(5.0f * fractionWidth / 2.0f - fractionWidth / 2.0f, rowGroup.getTransform().height);
        BaseLayoutElement.centerOnView(rowGroup);
        int rowCount = 3;
        for (SceneItem row : rowGroup.new ChildIterable(rowGroup.entries)) {
            float offset;
            float baseOffset;
            if (toRight) {
                float rowHeight = row.getTransform().height;
                offset = Math.abs(-0.17f) * rowHeight * rowCount;
                baseOffset = 0.0f;
            } else {
                baseOffset = fractionTransform.width / 2.0f;
                float rowHeight = row.getTransform().height;
                offset = Math.abs(-0.17f) * rowHeight * (3 - rowCount) * -1.0f;
            }
            // The new x is computed from the item's initial state rather than its current
            // position, and y keeps the initial value.
            TransitionItem transitionItem = row.getView();
            Position initialState = transitionItem.getInitialState();
            transitionItem.enterState(new Position(initialState.x + offset + baseOffset, initialState.y), transitionItem.getAnimator());
            row.reset();
            rowCount--;
        }
    }

    /**
     * Stacks four rows built from source's keys: 1-3, 4-6, 7-9, then 0 with the delete key. Each
     * row is 25 high, so the four add up to 100. Every row is inset by 3, and the first three get
     * a gap of 1 below. In the digit rows each key is 100 wide with a gap of 10 after the first
     * two.
     */
    public static ExactLayoutBase buildFractionKeypad(DigitKeypad source) {
        ExactLayoutBase column = new ExactLayoutBase(null, "FractionPartKeypad");

        ExactRowLayout baseWidth100Row123 = new ExactRowLayout(null, "FractionRow13");
        baseWidth100Row123.add(Spacing.spaceAfter(source.digitKey(1).scale(100f, 100f), 10f));
        baseWidth100Row123.add(Spacing.spaceAfter(source.digitKey(2).scale(100f, 100f), 10f));
        baseWidth100Row123.add(source.digitKey(3).scale(100f, 100f));

        baseWidth100Row123.scale(100f, 25f);
        column.add(Spacing.spaceBelow(Spacing.inset(baseWidth100Row123, 3f), 1f));

        ExactRowLayout baseWidth100Row456 = new ExactRowLayout(null, "FractionRow46");
        baseWidth100Row456.add(Spacing.spaceAfter(source.digitKey(4).scale(100f, 100f), 10f));
        baseWidth100Row456.add(Spacing.spaceAfter(source.digitKey(5).scale(100f, 100f), 10f));
        baseWidth100Row456.add(source.digitKey(6).scale(100f, 100f));

        baseWidth100Row456.scale(100f, 25f);
        column.add(Spacing.spaceBelow(Spacing.inset(baseWidth100Row456, 3f), 1f));

        ExactRowLayout baseWidth100Row789 = new ExactRowLayout(null, "FractionRow79");
        baseWidth100Row789.add(Spacing.spaceAfter(source.digitKey(7).scale(100f, 100f), 10f));
        baseWidth100Row789.add(Spacing.spaceAfter(source.digitKey(8).scale(100f, 100f), 10f));
        baseWidth100Row789.add(source.digitKey(9).scale(100f, 100f));

        baseWidth100Row789.scale(100f, 25f);
        column.add(Spacing.spaceBelow(Spacing.inset(baseWidth100Row789, 3f), 1f));

        ExactRowLayout baseWidth100Row0Backspace = new ExactRowLayout(null, "FractionRow0Backspace");
        // Here the 0 key gets width 80 and the delete key 170, against 100 for each key of the
        // digit rows.
        baseWidth100Row0Backspace.add(Spacing.spaceAfter(source.digitKey(0).scale(80f, 100f), 10f));
        // The delete key is scaled through source's own field and then added as is, not through a
        // returned item.
        SceneItem backspaceButton = source.deleteKey;
        backspaceButton.scale(170f, 100f);
        baseWidth100Row0Backspace.add(backspaceButton);

        baseWidth100Row0Backspace.scale(100f, 100f);
        baseWidth100Row0Backspace.scale(100f, 25f);
        column.add(Spacing.inset(baseWidth100Row0Backspace, 3f));

        return column;
    }

    @Override
    public final LayoutRoot build(LayoutHolder holder, KeyScope.Key objectRegistry) {
        LinearLayoutContainer mainContainer = new LinearLayoutContainer(null, "fullScreenView");
        // The variable-button row takes 24 × 10, the same size the pro-mode row is later
        // positioned with.
        VariableButtons ERButtons = (VariableButtons) objectRegistry.get(VariableButtons.class);

        SceneItem variableEnableButtonRow = ERButtons.buttonRow;
        variableEnableButtonRow.scale(24f, 10f);
        mainContainer.add(variableEnableButtonRow);

        ProModeButtons scucbuttons = (ProModeButtons) objectRegistry.get(ProModeButtons.class);
        // Both toggle rows start invisible. The pro-mode row holds the pro keys: the screen's
        // wide pro row, shown with them (CalculatorMainActivity.setProItemsVisible) in every mode.
        Visibility set2opIn = Visibility.INVISIBLE;
        objectRegistry.getValue().components.put(ProButtonsWideLayout.class, scucbuttons);

        scucbuttons.buttonRow.setVisibility(set2opIn);

        ERButtons.buttonRow.setVisibility(set2opIn);
        // The variable row shows with the pro keys.
        objectRegistry.getValue().components.put(ProSwitchItem.class, ERButtons);

        // Horizontal strip with widths 5.5 (spacer), 92 (central block) and 1.5 (spacer).
        ExactRowLayout bottomButtonPanel = new ExactRowLayout();

        // This 5.5 spacer has the same width as the menu image overlaid at the left of the main
        // container.
        SceneItem rightGraySpace = new SpacerItem();
        rightGraySpace.scale(5.5f, 100f);
        bottomButtonPanel.add(rightGraySpace);

        // Vertical stack whose heights add to 100: a 3 top gap, the 26 display, a 2 gap, the 67
        // keypads and a 2 bottom gap.
        ExactLayoutBase centerBlock = new ExactLayoutBase(null, "CentralContentArea");

        SceneItem emptyCanvas = new SpacerItem();
        emptyCanvas.scale(100f, 3f);
        centerBlock.add(emptyCanvas);

        // Display area: the background and overlay fill it, while the content and the status line
        // are placed inside it by position.
        LinearLayoutContainer centralArea = new LinearLayoutContainer(null, "CalculatorDisplayLayout");

        LayoutHost textBoxGreen = (LayoutHost) objectRegistry.get(DisplayBackground.class);
        SceneItem areumlLayout1 = textBoxGreen.getLayout();
        centralArea.add(areumlLayout1.scale(100f, 100f));

        LayoutHost pot = (LayoutHost) objectRegistry.get(DisplayOverlay.class);
        SceneItem stub22 = pot.getLayout();
        centralArea.add(stub22.scale(100f, 100f));

        // Unlike the other containers, this one gets a parent layout from rootLayout instead of
        // null.
        LinearLayoutContainer displayBuilder = new LinearLayoutContainer(rootLayout.createLayout(false), "CalculatorDisplayContent");

        SceneItem stub3 = ((LayoutHost) objectRegistry.get(DisplayContent.class)).getLayout();
        displayBuilder.add(stub3.scale(100f, 100f));
        DisplayController display = (DisplayController) objectRegistry.get(DisplayController.class);
        // The side button goes at x 93, y 14 with size 6.95 × 60.5, so it ends at x 99.95 within
        // the 100-wide content.
        displayBuilder.add(LayoutHelpers.position(display.sideButton, 100f, 100f, 93f, 14f, 6.95f, 60.5f));

        // The controller keeps the same content item that was just added to displayBuilder.
        display.contentLayout = stub3;

        // Content is placed at x 2, y 25 with size 96 × 85.
        centralArea.add(LayoutHelpers.position(displayBuilder, 100f, 100f, 2f, 25f, 96f, 85f));

        MemoryStatusView stub = (MemoryStatusView) objectRegistry.get(MemoryStatusView.class);
        SceneItem infoPhoto = stub.getLayout();
        SceneItem addInfo = ((LayoutHost) objectRegistry.get(StatusDetail.class)).getLayout();
        // The status detail starts hidden in every case, and the memory status view is hidden as
        // well when memory buttons are off.
        addInfo.setVisibility(Visibility.GONE);
        if (!stateHolder.isEnabled()) {
            infoPhoto.setVisibility(Visibility.GONE);
        }
        MemoryIndicator charector = (MemoryIndicator) objectRegistry.get(MemoryIndicator.class);
        // The status view is linked to the hidden detail and given the memory indicator's state
        // object.
        stub.linkedLayout = addInfo;
        stub.memoryState = charector.state;
        // In add order this holds the status line, detail, memory status, precision badge, memory
        // indicator and calculation reminder, each scaled 100 × 100.
        LinearLayoutContainer stud21 = new LinearLayoutContainer(null, "StatusLineLandscape");
        SceneItem stub_1test = ((LayoutHost) objectRegistry.get(StatusLine.class)).getLayout();
        stud21.add(stub_1test.scale(100f, 100f));
        stud21.add(addInfo.scale(100f, 100f));
        SceneItem scaleFactorFowardText = infoPhoto;
        scaleFactorFowardText.scale(100f, 100f);
        stud21.add(scaleFactorFowardText);
        // The precision badge (bound in both layouts) sits where the default layout's status line has it.
        stud21.add(((AbstractImageLayout) objectRegistry.get(AbstractImageLayout.class)).scale(100f, 100f));
        SceneItem charError = charector.getLayout();
        charError.scale(100f, 100f);
        stud21.add(charError);
        // The calculation reminder stands where the default layout's status line has it.
        stud21.add(((LayoutHost) objectRegistry.get(DefaultSubscription.class)).getLayout().scale(100f, 100f));

        // The strip spans 97.55 wide and 32.5 high from the display's top-left corner.
        centralArea.add(LayoutHelpers.position(stud21, 100f, 100f, 0f, 0f, 97.55f, 32.5f));

        // The display area takes 26 of the central block's height.
        centralArea.scale(100f, 26f);
        centerBlock.add(centralArea);

        SceneItem belowScreenBuffer = new SpacerItem();
        belowScreenBuffer.scale(100f, 2f);
        centerBlock.add(belowScreenBuffer);

        SceneItem layout1 = ((LayoutHost) objectRegistry.get(ColumnsLayoutComponent.class)).getLayout();
        // Hidden under the same memory-buttons condition as the memory status view.
        if (!stateHolder.isEnabled()) {
            layout1.setVisibility(Visibility.GONE);
        }

        // Horizontal keypad strip whose widths add to 100: 9.25 for the columns layout, 70.75 for
        // the numeric block, a 3 gap, then two 8.25 operation columns with 0.5 between them.
        ExactRowLayout keypadsColumn = new ExactRowLayout(null, "KeypadArea");
        keypadsColumn.add(layout1.scale(9.25f, 100f));

        ExactRowLayout numericBlock = new ExactRowLayout(null, "NumberKeypadsArea");

        ExactLayoutBase timesTableTwoColumns = new ExactLayoutBase(null, "FractionKeypadsArea");
        WholeNumberKeypad column1 = (WholeNumberKeypad) objectRegistry.get(WholeNumberKeypad.class);
        // Its decimal key is the screen's DecimalKeyComponent, refreshed when the separator changes.
        objectRegistry.getValue().components.put(DecimalKeyComponent.class, column1);

        // Whole-number keypad: four rows each 12 high (1-3, 4-6, 7-9, then 0/invert/delete), with
        // keys 4 apart and rows 0.5 apart.
        ExactRowLayout ONE2 = new ExactRowLayout(null, "WholeNumberRow13");
        ONE2.add(Spacing.spaceAfter(column1.digitKey(1).scale(100f, 100f), 4f));
        ONE2.add(Spacing.spaceAfter(column1.digitKey(2).scale(100f, 100f), 4f));
        ONE2.add(column1.digitKey(3).scale(100f, 100f));
        ONE2.scale(100f, 12f);
        timesTableTwoColumns.add(Spacing.spaceBelow(ONE2, .5f));

        ExactRowLayout TWO2 = new ExactRowLayout(null, "WholeNumberRow46");
        TWO2.add(Spacing.spaceAfter(column1.digitKey(4).scale(100f, 100f), 4f));
        TWO2.add(Spacing.spaceAfter(column1.digitKey(5).scale(100f, 100f), 4f));
        TWO2.add(column1.digitKey(6).scale(100f, 100f));
        TWO2.scale(100f, 12f);
        timesTableTwoColumns.add(Spacing.spaceBelow(TWO2, .5f));

        ExactRowLayout THREE2 = new ExactRowLayout(null, "WholeNumberRow79");
        THREE2.add(Spacing.spaceAfter(column1.digitKey(7).scale(100f, 100f), 4f));
        THREE2.add(Spacing.spaceAfter(column1.digitKey(8).scale(100f, 100f), 4f));
        THREE2.add(column1.digitKey(9).scale(100f, 100f));
        THREE2.scale(100f, 12f);
        timesTableTwoColumns.add(Spacing.spaceBelow(THREE2, .5f));

        // The fourth row holds the 0 key, the invert key and the delete key, each 100 wide.
        ExactRowLayout fourOperators = new ExactRowLayout(null, "WholeNumberRowClearInvert");
        fourOperators.add(Spacing.spaceAfter(column1.digitKey(0).scale(100f, 100f), 4f));
        SceneItem inverse1 = column1.invertKey;
        inverse1.scale(100f, 100f);
        fourOperators.add(Spacing.spaceAfter(inverse1, 4f));
        SceneItem deleteButton1 = column1.deleteKey;
        deleteButton1.scale(100f, 100f);
        fourOperators.add(deleteButton1);
        fourOperators.scale(100f, 12f);
        timesTableTwoColumns.add(fourOperators);

        // At 35 wide, plus the 3 spacer and the 62 fraction area, the numeric block's children add
        // to 100.
        timesTableTwoColumns.scale(35f, 100f);

        numericBlock.add(timesTableTwoColumns);

        SceneItem bottomBufferBlock = new SpacerItem();
        bottomBufferBlock.scale(3f, 100f);
        numericBlock.add(bottomBufferBlock);

        LinearLayoutContainer fractionBlock = new LinearLayoutContainer(null, "FractionKeypadsArea");

        DigitKeypad four8 = (DigitKeypad) objectRegistry.get(FirstFractionKeypad.class);

        // Overwrites the static fields. The left keypad sits at x 0, the bar at x 40 (width 20, y
        // 10) and the right keypad at x 50, y 20, each 80 high. The three are therefore staggered
        // 10 apart vertically, and the bar's span from 40 to 60 overlaps both keypads.
        leftFractionKeypad = buildFractionKeypad(four8);
        fractionBlock.add(LayoutHelpers.position(leftFractionKeypad, 100f, 100f, 0f, 0f, 50f, 80f));

        fractionLayout = ((LayoutHost) objectRegistry.get(FractionBar.class)).getLayout();
        fractionBlock.add(LayoutHelpers.position(fractionLayout, 100f, 100f, 40f, 10f, 20f, 80f));

        rightFractionKeypad = buildFractionKeypad((DigitKeypad) objectRegistry.get(SecondFractionKeypad.class));
        fractionBlock.add(LayoutHelpers.position(rightFractionKeypad, 100f, 100f, 50f, 20f, 50f, 80f));

        fractionBlock.scale(100f, 100f);

        fractionBlock.scale(62f, 100f);

        numericBlock.add(fractionBlock);

        // 25.5 + 45.25 = 70.75, the numeric block's share of the keypad strip.
        numericBlock.scale(25.5f + 45.25f, 100f);

        keypadsColumn.add(numericBlock);

        SceneItem centerBuffer = new SpacerItem();
        centerBuffer.scale(3f, 100f);
        keypadsColumn.add(centerBuffer);

        SceneItem schoffenMathStolbik = ((LayoutHost) objectRegistry.get(OperationButton.class)).getLayout();
        SceneItem deselectButton3 = ((LayoutHost) objectRegistry.get(ClearButton.class)).getLayout();
        SceneItem emptySpaceCell = ((LayoutHost) objectRegistry.get(SpaceButton.class)).getLayout();
        SceneItem eqenButton = ((LayoutHost) objectRegistry.get(EqualsButton.class)).getLayout();

        // Top to bottom: equals, space, clear and the operation key, with gaps of 2.
        ExactLayoutBase kommMathChot = new ExactLayoutBase(null, "OperationFirstColumn");

        kommMathChot.add(Spacing.spaceBelow(eqenButton.scale(100f, 100f), 2f));
        kommMathChot.add(Spacing.spaceBelow(emptySpaceCell.scale(100f, 100f), 2f));
        kommMathChot.add(Spacing.spaceBelow(deselectButton3.scale(100f, 100f), 2f));
        kommMathChot.add(schoffenMathStolbik.scale(100f, 100f));
        kommMathChot.scale(8.25f, 100f);

        keypadsColumn.add(kommMathChot);

        SceneItem secondColumnBuffer = new SpacerItem();
        secondColumnBuffer.scale(.5f, 100f);
        keypadsColumn.add(secondColumnBuffer);

        SceneItem SCsch = ((LayoutHost) objectRegistry.get(MinusButton.class)).getLayout();
        SceneItem one4 = ((LayoutHost) objectRegistry.get(PlusButton.class)).getLayout();
        SceneItem deselectButton2 = ((LayoutHost) objectRegistry.get(EnterButton.class)).getLayout();

        ExactLayoutBase kommMathChot2 = new ExactLayoutBase(null, "OperationSecondColumn");

        kommMathChot2.add(Spacing.spaceBelow(SCsch.scale(100f, 100f), 2f));
        kommMathChot2.add(Spacing.spaceBelow(one4.scale(100f, 100f), 2f));
        // Height 202 equals two 100 keys plus their 2 gap, so both operation columns total 406 (4
        // × 100 + 3 × 2 against 100 + 2 + 100 + 2 + 202).
        kommMathChot2.add(deselectButton2.scale(100f, 202f));
        kommMathChot2.scale(8.25f, 100f);

        keypadsColumn.add(kommMathChot2);

        // The keypad strip takes 67 of the central block's height.
        keypadsColumn.scale(100f, 67f);

        centerBlock.add(keypadsColumn);

        SceneItem sotkila = new SpacerItem();
        sotkila.scale(100f, 2f);

        centerBlock.add(sotkila);

        centerBlock.scale(100f, 100f);
        centerBlock.scale(92f, 100f);

        bottomButtonPanel.add(centerBlock);

        SceneItem retCommonasdasdfass = new SpacerItem();
        retCommonasdasdfass.scale(1.5f, 100f);
        bottomButtonPanel.add(retCommonasdasdfass);

        bottomButtonPanel.scale(100f, 100f);

        mainContainer.add(bottomButtonPanel);
        // The pro-mode row (24 x 10) lies over the display's top left, right of the menu image.
        mainContainer.add(LayoutHelpers.position(scucbuttons.buttonRow, 100f, 100f, 5.5f, 0f, 24f, 10f));

        // status menu
        {
            // Menu image of 5.5 × 7.372, pushed 0.5 down from the top; its width matches the
            // bottom panel's left spacer.
            SceneItem menuItem = ((LayoutHost) objectRegistry.get(MenuLayout.class)).getLayout();
            SceneItem scaledMenu = menuItem.scale(5.5f, 7.372f);
            MarginLayoutItem memPb = new MarginLayoutItem(scaledMenu);
            memPb.marginLeft = (0f);
            memPb.marginTop = (.5f);
            memPb.marginRight = 0f;
            memPb.marginBottom = 0f;
            mainContainer.add(memPb);
        }

        // button menu
        {
            SceneItem menuLayouts = ((LayoutHost) objectRegistry.get(ButtonMenu.class)).getLayout();
            // Button menu of 6 × 12, added without margins.
            SceneItem scaledMenu = menuLayouts.scale(6f, 12f);
            mainContainer.add(scaledMenu);
        }

        // photocalc
        if (calculatorMode == ModuleW.Mode.PHOTOCALC) {
            // Photo-calc mode adds a second menu-sized item with a top margin of 14, and the
            // photo-calc panel at x 0, y 14 with size 6 × 14.
            SceneItem menuItem = ((LayoutHost) objectRegistry.get(ViewStateBinder.class)).getLayout();
            SceneItem scaledMenu = menuItem.scale(5.5f, 7.372f);
            MarginLayoutItem memPb = new MarginLayoutItem(scaledMenu);
            memPb.marginLeft = 0f;
            memPb.marginTop = 14f;
            memPb.marginRight = 0f;
            memPb.marginBottom = 0f;
            mainContainer.add(memPb);

            SceneItem photoCalc = ((LayoutHost) objectRegistry.get(PhotoCalcPanel.class)).getLayout();

            mainContainer.add(LayoutHelpers.position(photoCalc, 100f, 100f, 0f, 14f, 6f, 14f));
        }

        // The pro-mode panel is the item shown while the pro keys are hidden.
        ProModePanel proModePanel = (ProModePanel) objectRegistry.get(ProModePanel.class);
        // Registration happens in every mode. Only PRO_MODE also shows the panel at the bottom
        // left, where y 78 plus height 22 reaches 100, with width 5.5.
        objectRegistry.getValue().components.put(ProDrawerItem.class, proModePanel);
        if (calculatorMode == ModuleW.Mode.PRO_MODE) {
            SceneItem mainCalculator = proModePanel.getLayout();

            mainContainer.add(LayoutHelpers.position(mainCalculator, 100f, 100f, 0f, 78f, 5.5f, 22f));
        }

        // The holder and the finished main container go to the returned root.
        return new FactoryScreenRoot(holder, mainContainer);
    }
}
