package unnamed;

/**
 * Builds the calculator screen. The static keypad and fraction fields are replaced on every
 * createLayout, and offsetRows reads them, so createLayout must run first.
 */
public class CalculatorScreenFactory implements LayoutFactory {
    public static ColumnLayout leftFractionKeypad;
    public static ColumnLayout rightFractionKeypad;
    public static SceneItem fractionLayout;
    public final ViewProvider rootLayout;
    public final MemoryButtonsSettings stateHolder;
    public final ModuleW.Mode calculatorMode;

    public CalculatorScreenFactory(ViewProvider root, MemoryButtonsSettings stateHolder, ModuleW moduleW) {
        rootLayout = root;
        this.stateHolder = stateHolder;
        this.calculatorMode = moduleW.getMode();
    }

    /**
     * Widens the group to 5w/2 - w/2 = 2w of the fraction bar width, so w = 20 gives 40. Rows are
     * then shifted horizontally, one step per row.
     */
    public static void offsetRows(ColumnLayout rowGroup, boolean toRight) {
        Size fractionTransform = fractionLayout.getTransform();
        float fractionWidth = fractionTransform.width;
        rowGroup.scale(5.0f * fractionWidth / 2.0f - fractionWidth / 2.0f, rowGroup.size.height);
        // Recenters after the resize, before the row transforms are read.
        SceneNode.centerOnView(rowGroup);
        int rowCount = 3;
        for (SceneItem row : rowGroup.new ChildIterable(rowGroup.children)) {
            float offset;
            float baseOffset;
            if (toRight) {
                float rowHeight = row.getTransform().height;
                // To the right, the offset shrinks row by row. With row height 10 the four rows
                // get 5.1, 3.4, 1.7 and 0.
                offset = Math.abs(-0.17f) * rowHeight * rowCount;
                baseOffset = 0.0f;
            } else {
                baseOffset = fractionTransform.width / 2.0f;
                float rowHeight = row.getTransform().height;
                // To the left, the offset grows instead: w/2 plus 0, -1.7, -3.4 and -5.1 for
                // height 10. A fifth row would continue the pattern.
                offset = Math.abs(-0.17f) * rowHeight * (3 - rowCount) * -1.0f;
            }
            TransitionItem transitionItem = row.getView();
            Vector2 initialState = transitionItem.getInitialState();
            // The shift is measured from the initial state's x, and y is kept.
            transitionItem.enterState(new Vector2(initialState.x + offset + baseOffset, initialState.y), transitionItem.getAnimator());
            row.reset();
            rowCount--;
        }
    }

    /**
     * Four rows: 1-2-3, 4-5-6, 7-8-9, then 0 and backspace. Each row gets 25 of the height, so the
     * four rows fill 100.
     */
    public static ColumnLayout buildFractionKeypad(DigitKeypad source) {
        ColumnLayout column = new ColumnLayout(null, "FractionPartKeypad");

        RowLayout baseWidth100Row123 = new RowLayout(null, "FractionRow13");
        baseWidth100Row123.addChild(Spacing.spaceAfter(source.digitKey(1).scale(100f, 100f), 10f));
        baseWidth100Row123.addChild(Spacing.spaceAfter(source.digitKey(2).scale(100f, 100f), 10f));
        baseWidth100Row123.addChild(source.digitKey(3).scale(100f, 100f));

        baseWidth100Row123.scale(100f, 25f);
        column.addChild(Spacing.spaceBelow(Spacing.inset(baseWidth100Row123, 3f), 1f));

        RowLayout baseWidth100Row456 = new RowLayout(null, "FractionRow46");
        baseWidth100Row456.addChild(Spacing.spaceAfter(source.digitKey(4).scale(100f, 100f), 10f));
        baseWidth100Row456.addChild(Spacing.spaceAfter(source.digitKey(5).scale(100f, 100f), 10f));
        baseWidth100Row456.addChild(source.digitKey(6).scale(100f, 100f));

        baseWidth100Row456.scale(100f, 25f);
        column.addChild(Spacing.spaceBelow(Spacing.inset(baseWidth100Row456, 3f), 1f));

        RowLayout baseWidth100Row789 = new RowLayout(null, "FractionRow79");
        baseWidth100Row789.addChild(Spacing.spaceAfter(source.digitKey(7).scale(100f, 100f), 10f));
        baseWidth100Row789.addChild(Spacing.spaceAfter(source.digitKey(8).scale(100f, 100f), 10f));
        baseWidth100Row789.addChild(source.digitKey(9).scale(100f, 100f));

        baseWidth100Row789.scale(100f, 25f);
        column.addChild(Spacing.spaceBelow(Spacing.inset(baseWidth100Row789, 3f), 1f));

        RowLayout baseWidth100Row0Backspace = new RowLayout(null, "FractionRow0Backspace");
        // The 0 key takes 80 and backspace 170, so backspace is about twice as wide as 0.
        baseWidth100Row0Backspace.addChild(Spacing.spaceAfter(source.digitKey(0).scale(80f, 100f), 10f));
        SceneNode backspaceButton = source.deleteKey.button;
        backspaceButton.scale(170f, 100f);
        baseWidth100Row0Backspace.addChild(backspaceButton);

        baseWidth100Row0Backspace.scale(100f, 100f);
        baseWidth100Row0Backspace.scale(100f, 25f);
        // The last row gets no spaceBelow gap, unlike the three above it.
        column.addChild(Spacing.inset(baseWidth100Row0Backspace, 3f));

        return column;
    }

    @Override
    public final ScreenLayout createLayout(TransitionItem scene, ComponentScope.Key objectRegistry) {
        StackLayout mainContainer = new StackLayout(scene, "fullScreenView");
        VariableButtons ERButtons = (VariableButtons) objectRegistry.get(VariableButtons.class);

        SceneNode variableEnableButtonRow = ERButtons.buttonRow;
        variableEnableButtonRow.scale(24f, 10f);
        mainContainer.addChild(variableEnableButtonRow);

        ProModeButtons scucbuttons = (ProModeButtons) objectRegistry.get(ProModeButtons.class);
        // Both toggle rows start invisible. The pro-mode row is added only in PRO_MODE, but its
        // holder is always fetched and passed to the result.
        Visibility set2opIn = Visibility.INVISIBLE;

        if (calculatorMode == ModuleW.Mode.PRO_MODE) {
            SceneNode scucbuttonRow = scucbuttons.buttonRow;
            scucbuttonRow.scale(24f, 10f);
            mainContainer.addChild(scucbuttonRow);
            scucbuttons.buttonRow.visibility.set(set2opIn);
        }

        ERButtons.buttonRow.visibility.set(set2opIn);

        RowLayout bottomButtonPanel = new RowLayout();

        SceneNode rightGraySpace = new Spacer();
        rightGraySpace.scale(5.5f, 100f);
        bottomButtonPanel.addChild(rightGraySpace);

        ColumnLayout centerBlock = new ColumnLayout(null, "CentralContentArea");

        SceneNode emptyCanvas = new Spacer();
        emptyCanvas.scale(100f, 3f);
        centerBlock.addChild(emptyCanvas);

        StackLayout centralArea = new StackLayout(null, "CalculatorDisplayLayout");

        LayoutProvider textBoxGreen = (LayoutProvider) objectRegistry.get(DisplayBackground.class);
        SceneItem areumlLayout1 = textBoxGreen.getLayout();
        centralArea.addChild(areumlLayout1.scale(100f, 100f));

        LayoutProvider pot = (LayoutProvider) objectRegistry.get(DisplayOverlay.class);
        SceneItem stub22 = pot.getLayout();
        centralArea.addChild(stub22.scale(100f, 100f));

        GroupLayout displayBuilder = new StackLayout(rootLayout.createView(false), "CalculatorDisplayContent");

        SceneItem stub3 = ((LayoutProvider) objectRegistry.get(DisplayContent.class)).getLayout();
        displayBuilder.addChild(stub3.scale(100f, 100f));
        DisplayController display = (DisplayController) objectRegistry.get(DisplayController.class);
        displayBuilder.addChild(Placement.place(display.sideButton, 100f, 100f, 93f, 14f, 6.95f, 60.5f));

        // The display controller keeps the same content layout that was just added.
        display.contentLayout = stub3;

        centralArea.addChild(Placement.place(displayBuilder, 100f, 100f, 2f, 25f, 96f, 85f));

        MemoryStatusView stub = (MemoryStatusView) objectRegistry.get(MemoryStatusView.class);
        SceneItem infoPhoto = stub.getLayout();
        SceneItem addInfo = ((LayoutProvider) objectRegistry.get(StatusDetail.class)).getLayout();
        // The detail layout always starts GONE and is linked to the status view below.
        addInfo.setVisibility(Visibility.GONE);
        // With memory buttons disabled, both the memory status view and the memory button column
        // are GONE.
        if (!stateHolder.isEnabled()) {
            infoPhoto.setVisibility(Visibility.GONE);
        }
        LayoutComponent charector = (LayoutComponent) objectRegistry.get(MemoryIndicator.class);
        stub.linkedLayout = addInfo;
        stub.memoryState = charector.state;
        GroupLayout stud21 = new StackLayout(null, "StatusLineLandscape");
        SceneItem stub_1test = ((LayoutProvider) objectRegistry.get(StatusLine.class)).getLayout();
        stud21.addChild(stub_1test.scale(100f, 100f));
        stud21.addChild(addInfo.scale(100f, 100f));
        // infoPhoto must be a StatusLayout, or the cast throws ClassCastException.
        StatusLayout scaleFactorFowardText = (StatusLayout) infoPhoto;
        scaleFactorFowardText.scale(100f, 100f);
        stud21.addChild(scaleFactorFowardText);
        IndicatorLayout charError = (IndicatorLayout) charector.getLayout();
        charError.scale(100f, 100f);
        stud21.addChild(charError);

        centralArea.addChild(Placement.place(stud21, 100f, 100f, 0f, 0f, 97.55f, 32.5f));

        centralArea.scale(100f, 26f);
        centerBlock.addChild(centralArea);

        SceneNode belowScreenBuffer = new Spacer();
        belowScreenBuffer.scale(100f, 2f);
        centerBlock.addChild(belowScreenBuffer);

        SceneItem layout1 = ((LayoutProvider) objectRegistry.get(MemoryButtonColumn.class)).getLayout();
        if (!stateHolder.isEnabled()) {
            layout1.setVisibility(Visibility.GONE);
        }

        RowLayout keypadsColumn = new RowLayout(null, "KeypadArea");
        // Widths across the keypad row add up to 9.25 + 70.75 + 3 + 8.25 + 0.5 + 8.25 = 100.
        keypadsColumn.addChild(layout1.scale(9.25f, 100f));

        RowLayout numericBlock = new RowLayout(null, "NumberKeypadsArea");

        ColumnLayout timesTableTwoColumns = new ColumnLayout(null, "FractionKeypadsArea");
        WholeNumberKeypad column1 = (WholeNumberKeypad) objectRegistry.get(WholeNumberKeypad.class);

        RowLayout ONE2 = new RowLayout(null, "WholeNumberRow13");
        ONE2.addChild(Spacing.spaceAfter(column1.digitKey(1).scale(100f, 100f), 4f));
        ONE2.addChild(Spacing.spaceAfter(column1.digitKey(2).scale(100f, 100f), 4f));
        ONE2.addChild(column1.digitKey(3).scale(100f, 100f));
        // Each whole-number row takes 12 of the height, with 0.5 gaps between rows.
        ONE2.scale(100f, 12f);
        timesTableTwoColumns.addChild(Spacing.spaceBelow(ONE2, .5f));

        RowLayout TWO2 = new RowLayout(null, "WholeNumberRow46");
        TWO2.addChild(Spacing.spaceAfter(column1.digitKey(4).scale(100f, 100f), 4f));
        TWO2.addChild(Spacing.spaceAfter(column1.digitKey(5).scale(100f, 100f), 4f));
        TWO2.addChild(column1.digitKey(6).scale(100f, 100f));
        TWO2.scale(100f, 12f);
        timesTableTwoColumns.addChild(Spacing.spaceBelow(TWO2, .5f));

        RowLayout THREE2 = new RowLayout(null, "WholeNumberRow79");
        THREE2.addChild(Spacing.spaceAfter(column1.digitKey(7).scale(100f, 100f), 4f));
        THREE2.addChild(Spacing.spaceAfter(column1.digitKey(8).scale(100f, 100f), 4f));
        THREE2.addChild(column1.digitKey(9).scale(100f, 100f));
        THREE2.scale(100f, 12f);
        timesTableTwoColumns.addChild(Spacing.spaceBelow(THREE2, .5f));

        RowLayout fourOperators = new RowLayout(null, "WholeNumberRowClearInvert");
        fourOperators.addChild(Spacing.spaceAfter(column1.digitKey(0).scale(100f, 100f), 4f));
        SceneNode inverse1 = column1.invertKey.button;
        inverse1.scale(100f, 100f);
        fourOperators.addChild(Spacing.spaceAfter(inverse1, 4f));
        SceneNode deleteButton1 = column1.deleteKey.button;
        deleteButton1.scale(100f, 100f);
        fourOperators.addChild(deleteButton1);
        fourOperators.scale(100f, 12f);
        timesTableTwoColumns.addChild(fourOperators);

        // Inside numericBlock the widths are 35 + 3 + 62 = 100.
        timesTableTwoColumns.scale(35f, 100f);

        numericBlock.addChild(timesTableTwoColumns);

        SceneNode bottomBufferBlock = new Spacer();
        bottomBufferBlock.scale(3f, 100f);
        numericBlock.addChild(bottomBufferBlock);

        StackLayout fractionBlock = new StackLayout(null, "FractionKeypadsArea");

        DigitKeypad four8 = (DigitKeypad) objectRegistry.get(FirstFractionKeypad.class);

        // Overwrites the static field on each call.
        leftFractionKeypad = buildFractionKeypad(four8);
        fractionBlock.addChild(Placement.place(leftFractionKeypad, 100f, 100f, 0f, 0f, 50f, 80f));

        fractionLayout = ((LayoutProvider) objectRegistry.get(FractionBar.class)).getLayout();
        fractionBlock.addChild(Placement.place(fractionLayout, 100f, 100f, 40f, 10f, 20f, 80f));

        rightFractionKeypad = buildFractionKeypad((DigitKeypad) objectRegistry.get(SecondFractionKeypad.class));
        fractionBlock.addChild(Placement.place(rightFractionKeypad, 100f, 100f, 50f, 20f, 50f, 80f));

        fractionBlock.scale(100f, 100f);

        fractionBlock.scale(62f, 100f);

        numericBlock.addChild(fractionBlock);

        // 25.5 + 45.25 = 70.75.
        numericBlock.scale(25.5f + 45.25f, 100f);

        keypadsColumn.addChild(numericBlock);

        SceneNode centerBuffer = new Spacer();
        centerBuffer.scale(3f, 100f);
        keypadsColumn.addChild(centerBuffer);

        SceneItem schoffenMathStolbik = ((LayoutProvider) objectRegistry.get(OperationButton.class)).getLayout();
        SceneItem deselectButton3 = ((LayoutProvider) objectRegistry.get(ClearButton.class)).getLayout();
        SceneItem emptySpaceCell = ((LayoutProvider) objectRegistry.get(SpaceButton.class)).getLayout();
        SceneItem eqenButton = ((LayoutProvider) objectRegistry.get(EqualsButton.class)).getLayout();

        ColumnLayout kommMathChot = new ColumnLayout(null, "OperationFirstColumn");

        kommMathChot.addChild(Spacing.spaceBelow(eqenButton.scale(100f, 100f), 2f));
        kommMathChot.addChild(Spacing.spaceBelow(emptySpaceCell.scale(100f, 100f), 2f));
        kommMathChot.addChild(Spacing.spaceBelow(deselectButton3.scale(100f, 100f), 2f));
        kommMathChot.addChild(schoffenMathStolbik.scale(100f, 100f));
        kommMathChot.scale(8.25f, 100f);

        keypadsColumn.addChild(kommMathChot);

        SceneNode secondColumnBuffer = new Spacer();
        secondColumnBuffer.scale(.5f, 100f);
        keypadsColumn.addChild(secondColumnBuffer);

        SceneItem SCsch = ((LayoutProvider) objectRegistry.get(MinusButton.class)).getLayout();
        SceneItem one4 = ((LayoutProvider) objectRegistry.get(PlusButton.class)).getLayout();
        SceneItem deselectButton2 = ((LayoutProvider) objectRegistry.get(EnterButton.class)).getLayout();

        ColumnLayout kommMathChot2 = new ColumnLayout(null, "OperationSecondColumn");

        kommMathChot2.addChild(Spacing.spaceBelow(SCsch.scale(100f, 100f), 2f));
        kommMathChot2.addChild(Spacing.spaceBelow(one4.scale(100f, 100f), 2f));
        // Height 202 spans the two cells beside it plus their 2 gap: 100 + 2 + 100.
        kommMathChot2.addChild(deselectButton2.scale(100f, 202f));
        kommMathChot2.scale(8.25f, 100f);

        keypadsColumn.addChild(kommMathChot2);

        // Column heights: 3 + 26 + 2 + 67 + 2 = 100.
        keypadsColumn.scale(100f, 67f);

        centerBlock.addChild(keypadsColumn);

        SceneNode sotkila = new Spacer();
        sotkila.scale(100f, 2f);

        centerBlock.addChild(sotkila);

        centerBlock.scale(100f, 100f);
        centerBlock.scale(92f, 100f);

        // Panel widths are 5.5 + 92 + 1.5. The left 5.5 matches the menu button width.
        bottomButtonPanel.addChild(centerBlock);

        SceneNode retCommonasdasdfass = new Spacer();
        retCommonasdasdfass.scale(1.5f, 100f);
        bottomButtonPanel.addChild(retCommonasdasdfass);

        bottomButtonPanel.scale(100f, 100f);

        mainContainer.addChild(bottomButtonPanel);

        // status menu
        {
            SceneItem menuItem = ((LayoutProvider) objectRegistry.get(MenuButton.class)).getLayout();
            SceneItem scaledMenu = menuItem.scale(5.5f, 7.372f);
            OffsetLayout memPb = new OffsetLayout(scaledMenu);
            memPb.left = (0f);
            memPb.top = (.5f);
            memPb.right = 0f;
            memPb.bottom = 0f;
            mainContainer.addChild(memPb);
        }

        // button menu
        {
            SceneItem menuLayouts = ((LayoutProvider) objectRegistry.get(ButtonMenu.class)).getLayout();
            SceneItem scaledMenu = menuLayouts.scale(6f, 12f);
            mainContainer.addChild(scaledMenu);
        }

        // photocalc
        if (calculatorMode == ModuleW.Mode.PHOTOCALC) {
            SceneItem menuItem = ((LayoutProvider) objectRegistry.get(PhotoCalcButton.class)).getLayout();
            SceneItem scaledMenu = menuItem.scale(5.5f, 7.372f);
            OffsetLayout memPb = new OffsetLayout(scaledMenu);
            memPb.left = 0f;
            memPb.top = 14f;
            memPb.right = 0f;
            memPb.bottom = 0f;
            mainContainer.addChild(memPb);

            SceneItem photoCalc = ((LayoutProvider) objectRegistry.get(PhotoCalcPanel.class)).getLayout();

            mainContainer.addChild(Placement.place(photoCalc, 100f, 100f, 0f, 14f, 6f, 14f));
        }

        if (calculatorMode == ModuleW.Mode.PRO_MODE) {
            SceneItem mainCalculator = ((LayoutProvider) objectRegistry.get(ProModePanel.class)).getLayout();

            mainContainer.addChild(Placement.place(mainCalculator, 100f, 100f, 0f, 78f, 5.5f, 22f));
        }

        return new CalculatorScreenLayout(this, mainContainer, ERButtons, scucbuttons);
    }
}
