package unnamed;

import java.math.BigInteger;

/**
 * Page that rounds the fraction part of the current input to a chosen precision and rounding mode.
 * It shows the rounded value together with the difference from the exact value.
 */
public abstract class NearestDenominatorPage extends BaseScreen {

   public final SettingsStore settings;
   public final ViewFactory uiFactory;

   public final CalcModel dataSource;
   public final SettingsViewModel labelStyle;
   public final Navigator controlState;

   public final EventBus eventLogger;
   public final DiscountService navigator;
   public final SizeScaler scaler;
   public final FeatureFlags preferences;

   public final boolean compact;
   /**
    * Taken once in the constructor from the current input, so later changes to the input are not
    * reflected on this page.
    */
   public final ValueHolder.Entry calculator;

   /**
    * Loaded from preferences, and saved back every time setPrecision runs.
    */
   public PrecisionLevel precision;
   /**
    * The buttons use modes 1, 2 and 3; recalculateResult maps any other value to round-half-up.
    */
   public int roundingMode;

   public LinearLayoutContainer rootLayout;
   public PrecisionController precisionController;
   public RoundingController roundingController;

   /**
    * The button fields stay null until buildLayout runs, and setPrecision and setRoundingMode
    * dereference them.
    */
   public ToggleItem precision1_2Button;
   public ToggleItem precision1_4Button;
   public ToggleItem precision1_8Button;
   public ToggleItem precision1_16Button;
   public ToggleItem precision1_32Button;
   public ToggleItem precision1_64Button;
   public ToggleItem precisionNoneButton;
   public ToggleItem roundingModeButtonTwo;
   public ToggleItem roundingModeButtonOne;
   public ToggleItem roundingModeButtonThree;
   public EqualsView valueLabel;
   public SpacerItem adjustableSpacer;

   public NearestDenominatorPage(SettingsStore settings, ViewFactory uiFactory, CalcModel dataSource, Navigator controlState, DeviceProfile deviceProfile,
         SettingsViewModel labelStyle, FeatureFlags preferences, SizeScaler scaler, EventBus eventLogger, ProFeatureFlag proFeatureFlag,
         DiscountService navigator) {
      super(uiFactory, proFeatureFlag);

      this.settings = settings;
      this.uiFactory = uiFactory;
      this.dataSource = dataSource;
      this.controlState = controlState;
      this.compact = deviceProfile.isCompact();
      this.scaler = scaler;
      this.labelStyle = labelStyle;
      this.preferences = preferences;
      this.eventLogger = eventLogger;
      this.navigator = navigator;
      // Throws ClassCastException if the input value is not a MixedFraction.
      calculator = ((MixedFraction) this.settings.getInput().getValue()).toFraction();
      precision = this.preferences.loadPrecision();
      roundingMode = this.preferences.loadRoundingMode();
   }

   @Override
   public void onContentAttached(DetachTask trigger) {
   }

   @Override
   public final void onCloseRequested(ClickSource clickSource) {
      // The incoming source is ignored, so every close is reported as CLOSE_CLICK.
      super.onCloseRequested(ClickSource.CLOSE_CLICK);
   }

   @Override
   public final void buildLayout(float viewWidth, float viewHeight) {
      float controlSectionHeight;
      float topAreaHeight;
      float textLabelInset;
      float horizontalInset;
      float verticalSpacing;
      float cardHeight;
      float middleGroupHeight;
      float buttonHeight;
      float buttonVerticalSpacing;
      float titleHorizontalInset;
      float imageSideInset;
      float largeTextInset;

      LayoutConstraint constraint = new LayoutConstraint();
      ContainerView mainContent = this.uiFactory.createTouchContainer(constraint);
      mainContent.clickHandlers.add(new NoOpAction());
      LinearLayoutContainer rootFrame = new LinearLayoutContainer(mainContent, "NearestDenominator");
      ImageSource backgroundTexture;

      boolean tabletLayout = tablet;
      if (tabletLayout) {
         backgroundTexture = this.uiFactory.loadImage(Images.TABLET_BACKGROUND, FitMode.FitXy, LoadMode.Immediate);
      } else {
         backgroundTexture = this.uiFactory.loadLayeredImage(Images.BOXES, Images.SLASH, Images.DIVISIONS, Images.CIRCLES, Images.SCRIBBLES);
      }
      ViewElement backgroundView = new ImageItem(backgroundTexture);
      backgroundView.scale(100.0f, 100.0f);
      rootFrame.addChild(backgroundView);

      this.precisionController = new PrecisionController(this.settings, this.uiFactory, this.dataSource, this.controlState, this.precision,
            this.compact);
      this.precisionController.reminderIcon.getTransition().add(new BaseScreen.Listener());

      ImageSource currentEquationImage = this.uiFactory.loadImage(Images.SECTION_HEADER, FitMode.FitXy, LoadMode.Immediate);
      this.roundingController = new RoundingController(this.settings, this.uiFactory, this.dataSource, this.compact);
      ImageSource calculationContentImage = this.uiFactory.loadImage(Images.SECTION_HEADER, FitMode.FitXy, LoadMode.Immediate);
      ImageSource calculationContentLabel = this.uiFactory.loadImage(Images.ROUNDING_SECTION_HEADER, FitMode.FitXy, LoadMode.Immediate);
      float topImageHeightRatio;
      if (tabletLayout) {
         topImageHeightRatio = 1.0f;
      } else {
         topImageHeightRatio = 0.5f;
      }
      float topImageHeight = this.scaler.toPixels(topImageHeightRatio);
      if (this.compact) {
         // Compact sizes are the view proportions shrunk by 0.84; for example, with a height of
         // 1000, topAreaHeight is 0.32 * 1000 * 0.84 = 268.8.
         topAreaHeight = 0.32f * viewHeight * 0.84f;
         largeTextInset = 0.021f * viewWidth * 0.84f;
         verticalSpacing = 0.35f * viewHeight * 0.84f;
         cardHeight = 0.75f * viewHeight * 0.84f;
         // With zero here, the rounding selector gets no top or bottom padding on compact screens.
         horizontalInset = 0.0f;
         imageSideInset = 0.65f * viewWidth;
         buttonHeight = 0.0135f * viewWidth * 0.84f;
         middleGroupHeight = 0.3f * viewHeight * 0.84f;
         textLabelInset = 0.008f * viewWidth * 0.84f;
         buttonVerticalSpacing = 0.6f * viewHeight * 0.84f;
         titleHorizontalInset = 0.015f * viewHeight * 0.84f;
         // On compact screens the rounding selector is as tall as one button row.
         controlSectionHeight = buttonVerticalSpacing;
      } else {
         topAreaHeight = 0.24f * viewHeight;
         largeTextInset = viewWidth * 0.035f;
         horizontalInset = viewHeight * 0.044f;
         verticalSpacing = 0.285f * viewHeight;
         cardHeight = 0.15f * viewHeight;
         textLabelInset = 0.015f * viewWidth;
         controlSectionHeight = 0.58f * viewHeight;
         buttonVerticalSpacing = viewHeight * 0.52f;
         titleHorizontalInset = 0.03f * viewHeight;
         buttonHeight = viewWidth * 0.024f;
         imageSideInset = 0.99f * viewWidth;
         middleGroupHeight = 0.08f * viewHeight;
      }
      // Rows are indented by whatever imageSideInset leaves over: 0.35 of the width on compact and
      // 0.01 otherwise, so 140 or 4 on a width of 400.
      float rowLeftInset = viewWidth - imageSideInset;

      ContainerView previewContainer = this.uiFactory.createContainer(false);
      AbsoluteChartLayout previewLayout = new AbsoluteChartLayout(previewContainer);
      ViewElement previewControl = this.precisionController;
      previewControl.scale(viewWidth, viewHeight);
      previewLayout.addChild(previewControl);

      ViewElement titleImage = new ImageItem(currentEquationImage);
      // The width minus the inset on both sides, matching the left and right padding applied to
      // the header images.
      float timeLabelWidth = viewWidth - 2.0f * textLabelInset;
      titleImage.scale(timeLabelWidth, topImageHeight);
      previewLayout.addChild(Padding.left(Padding.right(titleImage, textLabelInset), textLabelInset));

      String clockLabelText = this.uiFactory.getString(Texts.RESULT_TITLE);
      TextLabelView timeLabel = this.uiFactory.createText(TextStyles.nearestDenominatorText, TextColors.CURRENT_CALCULATION_TEXT);
      timeLabel.setText(clockLabelText);

      AlignedItem clockLabelContainer = new AlignedItem(timeLabel, Alignment.CenterLeft);
      float timeWidth = viewWidth - largeTextInset;
      clockLabelContainer.scale(timeWidth, topAreaHeight);
      previewLayout.addChild(Padding.left(Padding.top(clockLabelContainer, buttonHeight), largeTextInset));

      ViewElement roundingSelector = this.roundingController;
      roundingSelector.scale(viewWidth, controlSectionHeight);
      previewLayout.addChild(Padding.top(Padding.bottom(roundingSelector, horizontalInset), horizontalInset));

      ViewElement questionTimeImage = new ImageItem(calculationContentImage);
      questionTimeImage.scale(timeLabelWidth, topImageHeight);
      previewLayout.addChild(Padding.left(Padding.right(questionTimeImage, textLabelInset), textLabelInset));

      String timingLabelText = this.uiFactory.getString(Texts.PRECISION_TITLE);
      TextLabelView timingTextLabel = this.uiFactory.createText(TextStyles.nearestDenominatorText, TextColors.CURRENT_CALCULATION_TEXT);
      timingTextLabel.setText(timingLabelText);

      AlignedItem timingLabelContainer = new AlignedItem(timingTextLabel, Alignment.CenterLeft);
      timingLabelContainer.scale(timeWidth, topAreaHeight);
      previewLayout.addChild(Padding.left(Padding.top(timingLabelContainer, buttonHeight), largeTextInset));

      PrecisionLevel precision164 = PrecisionLevel.PRECISION_1_64;
      PrecisionLevel precision132 = PrecisionLevel.PRECISION_1_32;
      PrecisionLevel precision116 = PrecisionLevel.PRECISION_1_16;
      PrecisionLevel precision18 = PrecisionLevel.PRECISION_1_8;
      PrecisionLevel precision14 = PrecisionLevel.PRECISION_1_4;
      PrecisionLevel precision12 = PrecisionLevel.PRECISION_1_2;
      PrecisionLevel precisionNo = PrecisionLevel.PRECISION_NO;

      if (this.compact) {
         RowLayout row1 = new RowLayout();

         this.precisionNoneButton = new ToggleItem(this.uiFactory, Texts.PRECISION_NONE, new PrecisionClickAction(precisionNo), this.labelStyle, true);
         this.precision1_2Button = new ToggleItem(this.uiFactory, Texts.PRECISION_HALF, new PrecisionClickAction(precision12), this.labelStyle, true);
         this.precision1_4Button = new ToggleItem(this.uiFactory, Texts.PRECISION_QUARTER, new PrecisionClickAction(precision14), this.labelStyle, true);
         this.precision1_8Button = new ToggleItem(this.uiFactory, Texts.PRECISION_EIGHTH, new PrecisionClickAction(precision18), this.labelStyle, true);

         this.precisionNoneButton.scale(100.0f, 100.0f);
         row1.addChild(this.precisionNoneButton);
         this.precision1_2Button.scale(100.0f, 100.0f);
         row1.addChild(this.precision1_2Button);
         this.precision1_4Button.scale(100.0f, 100.0f);
         row1.addChild(this.precision1_4Button);
         this.precision1_8Button.scale(100.0f, 100.0f);
         row1.addChild(this.precision1_8Button);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         // Negative top padding pulls the first row up by 2.5% of the view height.
         previewLayout.addChild(Padding.top(Padding.left(row1, rowLeftInset), viewHeight * -0.025f));

         RowLayout row2 = new RowLayout();

         this.precision1_16Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTEENTH, new PrecisionClickAction(precision116), this.labelStyle, true);
         this.precision1_32Button = new ToggleItem(this.uiFactory, Texts.PRECISION_THIRTY_SECOND, new PrecisionClickAction(precision132), this.labelStyle, true);
         this.precision1_64Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTY_FOURTH, new PrecisionClickAction(precision164), this.labelStyle, true);
         // The leading spacer makes 1/16 to 1/64 line up under the 1/2 to 1/8 columns, because the
         // first row starts with None.
         ViewElement row1SpacerFilled = new SpacerItem();
         row1SpacerFilled.scale(100.0f, 100.0f);
         row2.addChild(row1SpacerFilled);
         this.precision1_16Button.scale(100.0f, 100.0f);
         row2.addChild(this.precision1_16Button);
         this.precision1_32Button.scale(100.0f, 100.0f);
         row2.addChild(this.precision1_32Button);
         this.precision1_64Button.scale(100.0f, 100.0f);
         row2.addChild(this.precision1_64Button);
         row2.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.addChild(Padding.left(Padding.bottom(row2, titleHorizontalInset), rowLeftInset));
      } else {
         RowLayout row1 = new RowLayout();

         this.precision1_2Button = new ToggleItem(this.uiFactory, Texts.PRECISION_HALF, new PrecisionClickAction(precision12), this.labelStyle);
         this.precision1_4Button = new ToggleItem(this.uiFactory, Texts.PRECISION_QUARTER, new PrecisionClickAction(precision14), this.labelStyle);
         this.precision1_8Button = new ToggleItem(this.uiFactory, Texts.PRECISION_EIGHTH, new PrecisionClickAction(precision18), this.labelStyle);

         this.precision1_2Button.scale(100.0f, 100.0f);
         row1.addChild(this.precision1_2Button);
         this.precision1_4Button.scale(100.0f, 100.0f);
         row1.addChild(this.precision1_4Button);
         this.precision1_8Button.scale(100.0f, 100.0f);
         row1.addChild(this.precision1_8Button);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.addChild(Padding.top(Padding.left(row1, rowLeftInset), titleHorizontalInset));

         RowLayout row2 = new RowLayout();

         this.precision1_16Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTEENTH, new PrecisionClickAction(precision116), this.labelStyle);
         this.precision1_32Button = new ToggleItem(this.uiFactory, Texts.PRECISION_THIRTY_SECOND, new PrecisionClickAction(precision132), this.labelStyle);
         this.precision1_64Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTY_FOURTH, new PrecisionClickAction(precision164), this.labelStyle);

         this.precision1_16Button.scale(100.0f, 100.0f);
         row2.addChild(this.precision1_16Button);
         this.precision1_32Button.scale(100.0f, 100.0f);
         row2.addChild(this.precision1_32Button);
         this.precision1_64Button.scale(100.0f, 100.0f);
         row2.addChild(this.precision1_64Button);
         row2.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.addChild(Padding.left(row2, rowLeftInset));

         RowLayout row3 = new RowLayout();

         // Non-compact rows hold three slots, so None is followed by two spacers to keep it one
         // slot wide.
         ToggleItem noneButton = new ToggleItem(this.uiFactory, Texts.PRECISION_NONE, new PrecisionClickAction(precisionNo), this.labelStyle);
         this.precisionNoneButton = noneButton;
         noneButton.scale(100.0f, 100.0f);
         row3.addChild(noneButton);
         ViewElement spacerFilled = new SpacerItem();
         spacerFilled.scale(100.0f, 100.0f);
         row3.addChild(spacerFilled);
         ViewElement spacerFilled2 = new SpacerItem();
         spacerFilled2.scale(100.0f, 100.0f);
         row3.addChild(spacerFilled2);
         row3.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.addChild(Padding.bottom(Padding.left(row3, rowLeftInset), titleHorizontalInset));
      }

      ViewElement roundingImage = new ImageItem(calculationContentLabel);
      roundingImage.scale(timeLabelWidth, topImageHeight);
      previewLayout.addChild(Padding.left(Padding.right(roundingImage, textLabelInset), textLabelInset));

      TextLabelView valueText = this.uiFactory.createText(TextStyles.nearestDenominatorText, TextColors.CURRENT_CALCULATION_TEXT);
      this.valueLabel = valueText;
      String calculationText = this.uiFactory.getString(Texts.ROUNDING_TITLE);
      valueText.setText(calculationText);
      AlignedItem valueTextLabel = new AlignedItem(this.valueLabel, Alignment.CenterLeft);
      valueTextLabel.scale(timeWidth, topAreaHeight);
      previewLayout.addChild(Padding.left(Padding.top(valueTextLabel, buttonHeight), largeTextInset));

      this.adjustableSpacer = new SpacerItem();
      if (this.compact) {
         RowLayout row1 = new RowLayout();

         // On screen the order is Two, One, Three, which is not the numeric order of the modes.
         this.roundingModeButtonTwo = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_TWO, new RoundingClickAction(2), this.labelStyle, true);
         this.roundingModeButtonOne = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_ONE, new RoundingClickAction(1), this.labelStyle, true);
         this.roundingModeButtonThree = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_THREE, new RoundingClickAction(3), this.labelStyle, true);
         // The leading spacer makes the three mode buttons fill the last three of four slots,
         // lining them up with the precision rows.
         ViewElement spacer = new SpacerItem();
         spacer.scale(100.0f, 100.0f);
         row1.addChild(spacer);
         this.roundingModeButtonTwo.scale(100.0f, 100.0f);
         row1.addChild(this.roundingModeButtonTwo);
         this.roundingModeButtonOne.scale(100.0f, 100.0f);
         row1.addChild(this.roundingModeButtonOne);
         this.roundingModeButtonThree.scale(100.0f, 100.0f);
         row1.addChild(this.roundingModeButtonThree);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.addChild(Padding.top(Padding.left(row1, rowLeftInset), viewHeight * -0.025f));

         // The spacer height set here is only the starting value; updateSpacer later grows it on
         // non-compact screens.
         ViewElement adjustableSpacer = this.adjustableSpacer;
         adjustableSpacer.scale(viewWidth, middleGroupHeight);
         previewLayout.addChild(adjustableSpacer);

         float cardInset = 0.05f * viewWidth;
         LinearLayoutContainer roundingGroupTitle = createLabelledRow(true);
         roundingGroupTitle.scale(viewWidth - cardInset, verticalSpacing);
         previewLayout.addChild(Padding.right(roundingGroupTitle, cardInset));
      } else {
         RowLayout row1 = new RowLayout();

         this.roundingModeButtonTwo = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_TWO, new RoundingClickAction(2), this.labelStyle);
         this.roundingModeButtonOne = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_ONE, new RoundingClickAction(1), this.labelStyle);
         this.roundingModeButtonThree = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_THREE, new RoundingClickAction(3), this.labelStyle);

         this.roundingModeButtonTwo.scale(100.0f, 100.0f);
         row1.addChild(this.roundingModeButtonTwo);
         this.roundingModeButtonOne.scale(100.0f, 100.0f);
         row1.addChild(this.roundingModeButtonOne);
         this.roundingModeButtonThree.scale(100.0f, 100.0f);
         row1.addChild(this.roundingModeButtonThree);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.addChild(Padding.top(Padding.left(row1, rowLeftInset), titleHorizontalInset));

         ViewElement adjustableSpacer = this.adjustableSpacer;
         adjustableSpacer.scale(viewWidth, middleGroupHeight);
         previewLayout.addChild(adjustableSpacer);

         LinearLayoutContainer roundingGroupTitle = createLabelledRow(false);
         roundingGroupTitle.scale(timeWidth, verticalSpacing);
         previewLayout.addChild(Padding.left(roundingGroupTitle, largeTextInset));
      }

      ContainerView bottomSpacerContainer = this.uiFactory.createContainer(false);
      ViewElement bottomSpacer = new LinearLayoutContainer(bottomSpacerContainer, "BottomSpacer");
      bottomSpacer.scale(viewWidth, cardHeight);
      previewLayout.addChild(bottomSpacer);

      ScrollContainerPage previewPage = this.dataSource.createBinding(previewLayout);
      if (this.compact) {
         // The button bar lies over the lower part of the full-size page on compact screens,
         // instead of taking its own band.
         rootFrame.addChild(PercentBox.place(previewPage, 100.0f, 100.0f, 0.0f, 0.0f, 99.0f, tabletLayout ? 99.8f : 99.1f));
         rootFrame.addChild(PercentBox.place(createCompactButtonBar(false), 100.0f, 100.0f, 0.0f, 77.0f, 52.0f, 23.0f));
      } else {
         // The height is split 88 to 12 between the page and the button bar; updateSpacer assumes
         // the same 88.
         rootFrame.addChild(PercentBox.place(previewPage, 100.0f, 88.0f, 0.0f, 0.0f, 99.0f, 88.0f));
         rootFrame.addChild(PercentBox.place(createButtonBar(false), 100.0f, 100.0f, 0.0f, 88.0f, 100.0f, 12.0f));
      }

      this.rootLayout = rootFrame;
      // updateSpacer reads this field, so it must only run after buildLayout.
      this.contentRoot = rootFrame;

      // These calls must come after every button is built, because both set button states. Each
      // call also recalculates the result and saves the loaded values back.
      setPrecision(this.precision);
      setRoundingMode(this.roundingMode, true);
      // This is logged after the state has been applied, so it records the values loaded from
      // preferences.
      KeyValue[] openProperties = {new KeyValue<>("PrecisionMode", this.precision.name()),
            new KeyValue<>("RoundingMode", CommonUtils.roundingModeName(this.roundingMode))};
      this.eventLogger.log(new Event2("NearestDenominatorOpen", openProperties));
   }

   @Override
   public final void updateSpacer(float viewWidth, float viewHeight) {
      // The compact layout has no stretching spacer.
      if (this.compact) {
         return;
      }

      float spacerRatio;
      if (tablet) {
         spacerRatio = 5.29f;
      } else {
         spacerRatio = 5.27f;
      }
      // For example, a content height of 1000 gives 880 available; with viewHeight 100 and ratio
      // 5.27 the target is 527, so the spacer becomes 353.
      float availableHeight = 88.0f * this.contentRoot.getTransform().height / 100.0f;
      float targetHeight = spacerRatio * viewHeight;
      // The spacer only grows when there is room left over; otherwise it keeps the height set in
      // buildLayout.
      if (availableHeight > targetHeight) {
         this.adjustableSpacer.scale(viewWidth, availableHeight - targetHeight);
         ViewElement.centerOnView(this.rootLayout);
      }
   }

   @Override
   public final ViewElement createPositiveControl() {
      ImageAsset textureUrl = Images.POSITIVE_CONTROL;
      FitMode scaleType;
      if (this.compact) {
         scaleType = FitMode.FitCenter;
      } else {
         scaleType = FitMode.FitLeftCenter;
      }
      ViewElement element = createImageElement(textureUrl, scaleType);
      element.scale(100.0f, 100.0F);
      return element;
   }

   @Override
   public final ViewElement createNegativeControl() {
      ImageAsset textureUrl = Images.NEGATIVE_CONTROL;
      FitMode scaleType = FitMode.FitLeftCenter;
      ViewElement element = createImageElement(textureUrl, scaleType);
      element.scale(100.0f, 100.0F);
      return element;
   }

   @Override
   public final RunnableTask createCloseAction() {
      final class CloseAction extends RunnableTask {
         @Override
         public final void doWork() {
            BaseScreen screen = NearestDenominatorPage.this;
            DialogRef dismissRef = screen.dialogRef;
            // Nothing happens when the page is not shown in a dialog.
            if (dismissRef != null) {
               // The flag is set before dismissing so the screen is already marked while the
               // dismissal runs.
               screen.dismissing = true;
               DialogController.dismiss((DialogController) dismissRef.owner, true, true);
            }
         }
      }
      return new CloseAction();
   }

   /**
    * When alignRight is true, the icon takes the right quarter of the row; otherwise it takes the
    * left 55%. The label covers the middle 80% of the height either way.
    */
   public final LinearLayoutContainer createLabelledRow(boolean alignRight) {
      String labelText = this.uiFactory.getString(Texts.FOOTER_LABEL);
      TextLabelView contentText = this.uiFactory.createText(TextStyles.nearestDenominatorText, TextColors.SEND_PRO_FEEDBACK_TEXT);
      contentText.setText(labelText);
      AlignedItem contentLabel = new AlignedItem(contentText, alignRight ? Alignment.CenterRight : Alignment.CenterLeft);
      ScreenHost contentImage = this.uiFactory.createInfoIcon(TextColor.HIGHLIGHT);
      contentImage.getTransition().add(new ActionTask(this, 1));
      LinearLayoutContainer wrapper = new LinearLayoutContainer();
      ImageItem imageElement = new ImageItem(contentImage);
      if (alignRight) {
         wrapper.addChild(PercentBox.place(imageElement, 100.0f, 100.0f, 75.0f, 0.0f, 25.0f, 100.0f));
      } else {
         wrapper.addChild(PercentBox.place(imageElement, 100.0f, 100.0f, 0.0f, 0.0f, 55.0f, 100.0f));
      }
      wrapper.addChild(PercentBox.place(contentLabel, 100.0f, 100.0f, 0.0f, 10.0f, 100.0f, 80.0f));
      return wrapper;
   }

   /**
    * This must not be called before buildLayout has created the buttons. The choice is persisted
    * before the UI is updated.
    */
   public final void setPrecision(PrecisionLevel selectedPrecision) {
      this.preferences.savePrecision(selectedPrecision);
      this.settings.applyPrecision(selectedPrecision);
      this.precision = selectedPrecision;

      this.precision1_2Button.setChecked(selectedPrecision == PrecisionLevel.PRECISION_1_2, false);
      this.precision1_4Button.setChecked(selectedPrecision == PrecisionLevel.PRECISION_1_4, false);
      this.precision1_8Button.setChecked(selectedPrecision == PrecisionLevel.PRECISION_1_8, false);
      this.precision1_16Button.setChecked(selectedPrecision == PrecisionLevel.PRECISION_1_16, false);
      this.precision1_32Button.setChecked(selectedPrecision == PrecisionLevel.PRECISION_1_32, false);
      this.precision1_64Button.setChecked(selectedPrecision == PrecisionLevel.PRECISION_1_64, false);
      PrecisionLevel precisionNo = PrecisionLevel.PRECISION_NO;
      this.precisionNoneButton.setChecked(selectedPrecision == precisionNo, false);

      // With no precision the value is passed through unrounded, so the rounding buttons are
      // disabled and their label is dimmed.
      if (selectedPrecision == precisionNo) {
         this.roundingModeButtonTwo.setEnabled(false);
         this.roundingModeButtonOne.setEnabled(false);
         this.roundingModeButtonThree.setEnabled(false);
         this.valueLabel.getView().setAlpha(0.3f);
      } else {
         this.valueLabel.getView().setAlpha(1.0f);
         this.roundingModeButtonTwo.setEnabled(true);
         this.roundingModeButtonOne.setEnabled(true);
         this.roundingModeButtonThree.setEnabled(true);
      }

      PrecisionController precisionUi = this.precisionController;
      precisionUi.viewFactory.setImage(precisionUi.reminderIcon, Images.precisionIcon(selectedPrecision));
      recalculateResult();
   }

   /**
    * applyNow is true only during buildLayout; clicks pass false.
    */
   public final void setRoundingMode(int selectedRoundingMode, boolean applyNow) {
      this.preferences.saveRoundingMode(selectedRoundingMode);
      this.roundingMode = selectedRoundingMode;

      this.roundingModeButtonTwo.setChecked(selectedRoundingMode == 2, applyNow);
      this.roundingModeButtonOne.setChecked(selectedRoundingMode == 1, applyNow);
      this.roundingModeButtonThree.setChecked(selectedRoundingMode == 3, applyNow);

      recalculateResult();
   }

   public final void recalculateResult() {
      PrecisionLevel activePrecision = this.precision;
      int activeRoundingMode = this.roundingMode;

      ValueHolder.Entry val0 = this.calculator;
      ValueHolder valueContext = val0.outer;
      MixedNumber baseFraction = val0.value;

      MixedNumber fraction2;
      PrecisionLevel levelValue = activePrecision;
      // PRECISION_NO leaves the value unchanged, so the difference below comes out as zero.
      if (levelValue == PrecisionLevel.PRECISION_NO) {
         fraction2 = baseFraction;
      } else {
         // The fraction part is rescaled to the target denominator. For example, 5/12 at eighths
         // gives 5 * 8 / 12 = 3.333, which floors to 3, ceils to 4 and rounds to 3.
         double scaledValue = (baseFraction.numerator.longValue() * levelValue.denominator) / baseFraction.denominator.doubleValue();

         long rounded;
         // A helper result of 1 floors, 2 ceils, and anything else rounds half up.
         switch (DebugHelpers2.checkedDecrement(activeRoundingMode)) {
         case 1:
            rounded = (long) Math.floor(scaledValue);
            break;
         case 2:
            double roundedDouble = Math.ceil(scaledValue);
            rounded = (long) roundedDouble;
            break;
         default:
            rounded = Math.round(scaledValue);
            break;
         }

         BigInteger newNumerator = BigInteger.valueOf(rounded);
         BigInteger newDenominator = BigInteger.valueOf(activePrecision.denominator);
         // The whole part is kept as is and the new numerator is not carried into it. For example,
         // 1 15/16 at eighths gives 15 * 8 / 16 = 7.5, which rounds to 8 and yields 1 8/8.
         fraction2 = new MixedNumber(baseFraction.whole, newNumerator, newDenominator);
      }

      ValueHolder.Entry roundedEntry = valueContext.new Entry(fraction2);
      MixedFraction mixedFractionA = new MixedFraction(roundedEntry);

      Operation operationB;
      MixedFraction mixedFractionB;
      CalculatorDisplay digitDisplay;

      PrecisionController precisionUi = this.precisionController;

      // The precision section shows the rounded value alone, with an empty left side and no
      // operator. digitDisplay is rebuilt below for the rounding section.
      MixedFraction emptyFraction = new MixedFraction();
      operationB = Operation.None;
      digitDisplay = new CalculatorDisplay(emptyFraction, operationB, mixedFractionA);

      boolean changed = false;
      changed |= precisionUi.previousEquationText.update(precisionUi.equationSource);
      changed |= precisionUi.currentEquationText.update(digitDisplay);

      Store style = precisionUi.equationStyle;
      // The reminder is shown only when the equation style has an indicator mode.
      if (style.getIndicatorMode() != IndicatorMode.None) {
         precisionUi.reminderView.setVisibility(ViewVisibility.VISIBLE);
         changed |= precisionUi.reminderGroup.update(style);
      } else {
         precisionUi.reminderView.setVisibility(ViewVisibility.GONE);
      }

      // Invalidation happens only when one of the updates reports a change, which avoids redundant
      // redraws.
      if (changed) {
         precisionUi.displayComponent.invalidate();
      }

      // Tracking is off only while the difference is taken. If difference throws, tracking stays
      // off.
      val0.setTracking(false);

      ValueHolder.Entry difference = val0.difference(mixedFractionA.toFraction());
      MixedNumber result = difference.value;

      val0.setTracking(true);

      // A zero difference leaves the operator as None, so the no-difference icon is shown.
      if (result.numerator.equals(BigInteger.ZERO)) {
         mixedFractionB = new MixedFraction();
      } else if (result.numerator.compareTo(BigInteger.ZERO) < 0) {
         operationB = Operation.Subtract;

         ValueHolder op2Context = difference.outer;
         BigInteger scaleFactor = result.denominator;
         MixedNumber negated;
         if (!BigInteger.ZERO.equals(result.whole)) {
            negated = new MixedNumber(result.whole.negate(), result.numerator, scaleFactor);
         } else {
            negated = new MixedNumber(result.numerator.negate(), scaleFactor);
         }

         mixedFractionB = new MixedFraction(op2Context.new Entry(negated));
      } else {
         operationB = Operation.Add;
         mixedFractionB = new MixedFraction(difference);
      }

      digitDisplay = new CalculatorDisplay(mixedFractionA, operationB, mixedFractionB);

      RoundingController roundingUi = this.roundingController;
      boolean changedValue = false;
      changedValue |= roundingUi.previousDisplay.update(roundingUi.exactResult);
      changedValue |= roundingUi.equalsView.setText("=");
      changedValue |= roundingUi.currentDisplay.update(digitDisplay);
      if (changedValue) {
         roundingUi.content.invalidate();
      }

      PrecisionController iconUi = this.precisionController;
      ImageAsset operationIcon;
      // The icon follows the operator of the rounding display, so it always agrees with the sign
      // of the difference.
      switch (digitDisplay.operation) {
         case Subtract:
            operationIcon = Images.SUBTRACT_ICON;
            break;
         case Add:
            operationIcon = Images.ADD_ICON;
            break;
         default:
            operationIcon = Images.NO_DIFFERENCE_ICON;
            break;
      }
      iconUi.viewFactory.setImage(iconUi.resultImage, operationIcon);
   }

   public final class PrecisionClickAction extends RunnableTask {

      public final PrecisionLevel precision;

      public PrecisionClickAction(PrecisionLevel newPrecision) {
         this.precision = newPrecision;
      }

      @Override
      public final void doWork() {
         EventBus eventBus = NearestDenominatorPage.this.eventLogger;
         KeyValue keyValue = new KeyValue<>("NewValue", this.precision.name());
         // This is logged before applying, so reselecting the current precision is logged as well.
         eventBus.log(new Event2("PrecisionModeSet", new KeyValue[]{keyValue}));

         NearestDenominatorPage.this.setPrecision(this.precision);
      }
   }

   public final class RoundingClickAction extends RunnableTask {

      public final int roundingMode;

      public RoundingClickAction(int newMode) {
         this.roundingMode = newMode;
      }

      @Override
      public final void doWork() {
         EventBus eventBus = NearestDenominatorPage.this.eventLogger;
         KeyValue keyValue = new KeyValue<>("NewValue", CommonUtils.roundingModeName(this.roundingMode));
         eventBus.log(new Event2("RoundingModeSet", new KeyValue[]{keyValue}));

         // Clicks pass false for applyNow, unlike the initial call from buildLayout.
         NearestDenominatorPage.this.setRoundingMode(this.roundingMode, false);
      }
   }
}
