/*
 * Shows the current calculator operand rounded to a chosen binary fraction, from halves to
 * sixty-fourths or none, next to the difference between the exact and rounded values. buildContent
 * builds the screen with two toggle groups and two display panels, then applies the stored
 * precision and rounding mode. Button clicks go through PrecisionClickAction or
 * RoundingClickAction to setPrecision or setRoundingMode. Those methods persist the choice, update
 * the toggles and call recalculateResult. recalculateResult rounds the captured operand and writes
 * the rounded value, the difference and an operation icon into the panels. updateGraph only
 * resizes a spacer on non-compact screens and needs the rootView that buildContent sets.
 */
package unnamed;

import android.view.View;

import java.math.BigInteger;

public abstract class NearestDenominatorPage extends BaseScreen {

   /**
    * Supplies the operand at construction and receives the chosen precision mode; the rounding
    * mode is never passed to it.
    */
   public final CalculatorViewModelContract settings;
   public final ViewFactory uiFactory;

   public final LayoutFactory dataSource;
   public final SettingsViewModel labelStyle;
   public final Navigator controlState;

   public final Analytics eventLogger;
   public final DiscountService navigator;
   public final ModuleP scaler;
   /**
    * Holds both choices: the constructor reads them as the starting precision and rounding mode,
    * and setPrecision and setRoundingMode write them before touching the UI.
    */
   public final FeatureFlags preferences;

   /**
    * Taken from deviceProfile.isLandscape() at construction and never changed; it picks the layout
    * factors, the button arrangement and whether updateGraph does anything.
    */
   public final boolean compact;
   /**
    * Exact operand captured once in the constructor; recalculateResult reads it on every change
    * instead of asking settings again, and sets its negative flag around the subtraction.
    */
   public final BigNumbers.Result calculator;

   /**
    * Current selections, loaded in the constructor and replaced only by setPrecision and
    * setRoundingMode; the rounding buttons use the modes 1, 2 and 3.
    */
   public PrecisionMode precision;
   public int roundingMode;

   public LinearLayoutContainer rootLayout;
   public EquationDisplayLayout precisionController;
   public ExactLayoutPanel roundingController;

   /**
    * The button fields stay null until buildContent runs, and setPrecision and setRoundingMode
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
   public TextLabelView valueLabel;
   public SpacerItem adjustableSpacer;

   public NearestDenominatorPage(CalculatorViewModelContract settings, ViewFactory uiFactory, LayoutFactory dataSource, Navigator controlState, OrientationController deviceProfile,
         SettingsViewModel labelStyle, FeatureFlags preferences, ModuleP scaler, Analytics eventLogger, KeyValueStore proFeatureFlag,
         DiscountService navigator) {
      super(uiFactory, proFeatureFlag);

      this.settings = settings;
      this.uiFactory = uiFactory;
      this.dataSource = dataSource;
      this.controlState = controlState;
      this.compact = deviceProfile.isLandscape();
      this.scaler = scaler;
      this.labelStyle = labelStyle;
      this.preferences = preferences;
      this.eventLogger = eventLogger;
      this.navigator = navigator;
      // The operand's value is cast to MixedFraction, so the constructor throws ClassCastException
      // if the operand holds any other type.
      calculator = ((MixedFraction) this.settings.getCurrentOperand().getValue()).toOps();
      precision = this.preferences.getPrecisionMode();
      roundingMode = this.preferences.getRoundingMode();
   }

   @Override
   public void trackClosed(RunnableTask trigger) {
   }

   @Override
   public final void notifyListeners(ClickSource clickSource) {
      // The argument is ignored; listeners are always notified with CLOSE_CLICK.
      super.notifyListeners(ClickSource.CLOSE_CLICK);
   }

   @Override
   public final void buildContent(float viewWidth, float viewHeight) {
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

      LayoutItem mainContent = this.layoutBuilder.createItem(false);
      mainContent.clickEvent.addHandler(new NoOpAction());
      LinearLayoutContainer rootFrame = new LinearLayoutContainer(mainContent, "NearestDenominator");
      TransitionItem backgroundTexture;

      // isCompact is the inherited field and is separate from this.compact; here it chooses the
      // background, and further down the header image height ratio and the page height percentage
      // in compact mode.
      boolean tabletLayout = isCompact;
      if (tabletLayout) {
         backgroundTexture = this.layoutBuilder.createImage(LayoutResources.BACKGROUND_COMPACT, ScaleMode.FitXy);
      } else {
         backgroundTexture = this.layoutBuilder.createCompositeImage(LayoutResources.BACKGROUND_FIRST, LayoutResources.BACKGROUND_SECOND, LayoutResources.BACKGROUND_FIFTH, LayoutResources.BACKGROUND_THIRD, LayoutResources.BACKGROUND_FOURTH);
      }
      SceneItem backgroundView = new ImageElement(backgroundTexture);
      backgroundView.scale(100.0f, 100.0f);
      rootFrame.add(backgroundView);

      this.precisionController = new EquationDisplayLayout(this.settings, this.layoutBuilder, this.dataSource, this.controlState, this.precision,
            this.compact);
      // The precision panel's reminder icon is wrapped in a LayoutItem so a tap on it runs
      // CloseClickAction.
      new LayoutItem((View) this.precisionController.reminderIcon.getAndroidView()).clickEvent.addHandler(new CloseClickAction());

      TransitionItem currentEquationImage = this.layoutBuilder.createImage(Images.SECTION_HEADER, ScaleMode.FitXy);
      this.roundingController = new ExactLayoutPanel(this.settings, this.layoutBuilder, this.dataSource, this.compact);
      TransitionItem calculationContentImage = this.layoutBuilder.createImage(Images.SECTION_HEADER, ScaleMode.FitXy);
      TransitionItem calculationContentLabel = this.layoutBuilder.createImage(Images.ROUNDING_SECTION_HEADER, ScaleMode.FitXy);
      float topImageHeightRatio;
      if (tabletLayout) {
         topImageHeightRatio = 1.0f;
      } else {
         topImageHeightRatio = 0.5f;
      }
      // scaler.toPixels turns 1.0 or 0.5 into the height shared by all three section header
      // images.
      float topImageHeight = this.scaler.toPixels(topImageHeightRatio);
      // Compact factors mostly scale by 0.84 of the view: for a 1000 by 1000 view, topAreaHeight
      // is 0.32 * 1000 * 0.84 = 268.8 here against 240 below, and controlSectionHeight equals
      // buttonVerticalSpacing, 504.
      if (this.compact) {
         topAreaHeight = 0.32f * viewHeight * 0.84f;
         largeTextInset = 0.021f * viewWidth * 0.84f;
         verticalSpacing = 0.35f * viewHeight * 0.84f;
         cardHeight = 0.75f * viewHeight * 0.84f;
         horizontalInset = 0.0f;
         imageSideInset = 0.65f * viewWidth;
         buttonHeight = 0.0135f * viewWidth * 0.84f;
         middleGroupHeight = 0.3f * viewHeight * 0.84f;
         textLabelInset = 0.008f * viewWidth * 0.84f;
         buttonVerticalSpacing = 0.6f * viewHeight * 0.84f;
         titleHorizontalInset = 0.015f * viewHeight * 0.84f;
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
      // Rows are scaled to imageSideInset wide, so this is the space left of them: with viewWidth
      // 1000 it is 1000 - 650 = 350 when compact and 1000 - 990 = 10 otherwise.
      float rowLeftInset = viewWidth - imageSideInset;

      TransitionItem previewContainer = this.layoutBuilder.createLayout(false);
      StackedChartLayout previewLayout = new StackedChartLayout(previewContainer);
      // Children are stacked in the order they are added: precision panel, header, result title,
      // rounding panel, header, precision title, precision rows, rounding header, rounding title,
      // rounding row, spacer, labelled row, bottom spacer.
      SceneItem previewControl = this.precisionController;
      previewControl.scale(viewWidth, viewHeight);
      previewLayout.add(previewControl);

      SceneItem titleImage = new ImageElement(currentEquationImage);
      // Header images are narrowed by textLabelInset on both sides, for example 1000 - 2 * 15 =
      // 970 for a non-compact view 1000 wide.
      float timeLabelWidth = viewWidth - 2.0f * textLabelInset;
      titleImage.scale(timeLabelWidth, topImageHeight);
      previewLayout.add(Spacing.spaceBefore(Spacing.spaceAfter(titleImage, textLabelInset), textLabelInset));

      String clockLabelText = (Texts.RESULT_TITLE);
      TextLabelView timeLabel = this.layoutBuilder.createTextView(TextFontSpecs.nearestDenominatorText, ThemeColors.CURRENT_CALCULATION_TEXT, "NearestDenominatorText");
      timeLabel.setText(clockLabelText);

      AnchoredLayout clockLabelContainer = new AnchoredLayout(timeLabel, Alignment.CenterLeft);
      float timeWidth = viewWidth - largeTextInset;
      clockLabelContainer.scale(timeWidth, topAreaHeight);
      previewLayout.add(Spacing.spaceBefore(Spacing.spaceAbove(clockLabelContainer, buttonHeight), largeTextInset));

      SceneItem roundingSelector = this.roundingController;
      roundingSelector.scale(viewWidth, controlSectionHeight);
      // The rounding panel gets horizontalInset above and below, which is 0 in compact mode and
      // 4.4 percent of viewHeight otherwise.
      previewLayout.add(Spacing.spaceAbove(Spacing.spaceBelow(roundingSelector, horizontalInset), horizontalInset));

      SceneItem questionTimeImage = new ImageElement(calculationContentImage);
      questionTimeImage.scale(timeLabelWidth, topImageHeight);
      previewLayout.add(Spacing.spaceBefore(Spacing.spaceAfter(questionTimeImage, textLabelInset), textLabelInset));

      String timingLabelText = (Texts.PRECISION_TITLE);
      TextLabelView timingTextLabel = this.layoutBuilder.createTextView(TextFontSpecs.nearestDenominatorText, ThemeColors.CURRENT_CALCULATION_TEXT, "NearestDenominatorText");
      timingTextLabel.setText(timingLabelText);

      AnchoredLayout timingLabelContainer = new AnchoredLayout(timingTextLabel, Alignment.CenterLeft);
      timingLabelContainer.scale(timeWidth, topAreaHeight);
      previewLayout.add(Spacing.spaceBefore(Spacing.spaceAbove(timingLabelContainer, buttonHeight), largeTextInset));

      PrecisionMode precision164 = PrecisionMode.PRECISION_1_64;
      PrecisionMode precision132 = PrecisionMode.PRECISION_1_32;
      PrecisionMode precision116 = PrecisionMode.PRECISION_1_16;
      PrecisionMode precision18 = PrecisionMode.PRECISION_1_8;
      PrecisionMode precision14 = PrecisionMode.PRECISION_1_4;
      PrecisionMode precision12 = PrecisionMode.PRECISION_1_2;
      PrecisionMode precisionNo = PrecisionMode.PRECISION_NO;

      // Compact mode lays the seven precision buttons out in two rows of four, with None first and
      // an empty SpacerItem opening the second row; the other branch uses three rows of three,
      // with None alone and padded by two spacers.
      if (this.compact) {
         ExactRowLayout row1 = new ExactRowLayout();

         this.precisionNoneButton = new ToggleItem(this.uiFactory, Texts.PRECISION_NONE, new PrecisionClickAction(precisionNo), this.labelStyle, true);
         this.precision1_2Button = new ToggleItem(this.uiFactory, Texts.PRECISION_HALF, new PrecisionClickAction(precision12), this.labelStyle, true);
         this.precision1_4Button = new ToggleItem(this.uiFactory, Texts.PRECISION_QUARTER, new PrecisionClickAction(precision14), this.labelStyle, true);
         this.precision1_8Button = new ToggleItem(this.uiFactory, Texts.PRECISION_EIGHTH, new PrecisionClickAction(precision18), this.labelStyle, true);

         this.precisionNoneButton.scale(100.0f, 100.0f);
         row1.add(this.precisionNoneButton);
         this.precision1_2Button.scale(100.0f, 100.0f);
         row1.add(this.precision1_2Button);
         this.precision1_4Button.scale(100.0f, 100.0f);
         row1.add(this.precision1_4Button);
         this.precision1_8Button.scale(100.0f, 100.0f);
         row1.add(this.precision1_8Button);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         // The first compact row gets a gap of -0.025 * viewHeight above it (-25 for a height of
         // 1000), where the non-compact row uses titleHorizontalInset.
         previewLayout.add(Spacing.spaceAbove(Spacing.spaceBefore(row1, rowLeftInset), viewHeight * -0.025f));

         ExactRowLayout row2 = new ExactRowLayout();

         this.precision1_16Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTEENTH, new PrecisionClickAction(precision116), this.labelStyle, true);
         this.precision1_32Button = new ToggleItem(this.uiFactory, Texts.PRECISION_THIRTY_SECOND, new PrecisionClickAction(precision132), this.labelStyle, true);
         this.precision1_64Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTY_FOURTH, new PrecisionClickAction(precision164), this.labelStyle, true);
         SceneItem row1SpacerFilled = new SpacerItem();
         row1SpacerFilled.scale(100.0f, 100.0f);
         row2.add(row1SpacerFilled);
         this.precision1_16Button.scale(100.0f, 100.0f);
         row2.add(this.precision1_16Button);
         this.precision1_32Button.scale(100.0f, 100.0f);
         row2.add(this.precision1_32Button);
         this.precision1_64Button.scale(100.0f, 100.0f);
         row2.add(this.precision1_64Button);
         row2.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.add(Spacing.spaceBefore(Spacing.spaceBelow(row2, titleHorizontalInset), rowLeftInset));
      } else {
         ExactRowLayout row1 = new ExactRowLayout();

         this.precision1_2Button = new ToggleItem(this.uiFactory, Texts.PRECISION_HALF, new PrecisionClickAction(precision12), this.labelStyle);
         this.precision1_4Button = new ToggleItem(this.uiFactory, Texts.PRECISION_QUARTER, new PrecisionClickAction(precision14), this.labelStyle);
         this.precision1_8Button = new ToggleItem(this.uiFactory, Texts.PRECISION_EIGHTH, new PrecisionClickAction(precision18), this.labelStyle);

         this.precision1_2Button.scale(100.0f, 100.0f);
         row1.add(this.precision1_2Button);
         this.precision1_4Button.scale(100.0f, 100.0f);
         row1.add(this.precision1_4Button);
         this.precision1_8Button.scale(100.0f, 100.0f);
         row1.add(this.precision1_8Button);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.add(Spacing.spaceAbove(Spacing.spaceBefore(row1, rowLeftInset), titleHorizontalInset));

         ExactRowLayout row2 = new ExactRowLayout();

         this.precision1_16Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTEENTH, new PrecisionClickAction(precision116), this.labelStyle);
         this.precision1_32Button = new ToggleItem(this.uiFactory, Texts.PRECISION_THIRTY_SECOND, new PrecisionClickAction(precision132), this.labelStyle);
         this.precision1_64Button = new ToggleItem(this.uiFactory, Texts.PRECISION_SIXTY_FOURTH, new PrecisionClickAction(precision164), this.labelStyle);

         this.precision1_16Button.scale(100.0f, 100.0f);
         row2.add(this.precision1_16Button);
         this.precision1_32Button.scale(100.0f, 100.0f);
         row2.add(this.precision1_32Button);
         this.precision1_64Button.scale(100.0f, 100.0f);
         row2.add(this.precision1_64Button);
         row2.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.add(Spacing.spaceBefore(row2, rowLeftInset));

         ExactRowLayout row3 = new ExactRowLayout();

         ToggleItem noneButton = new ToggleItem(this.uiFactory, Texts.PRECISION_NONE, new PrecisionClickAction(precisionNo), this.labelStyle);
         this.precisionNoneButton = noneButton;
         noneButton.scale(100.0f, 100.0f);
         row3.add(noneButton);
         SceneItem spacerFilled = new SpacerItem();
         spacerFilled.scale(100.0f, 100.0f);
         row3.add(spacerFilled);
         SceneItem spacerFilled2 = new SpacerItem();
         spacerFilled2.scale(100.0f, 100.0f);
         row3.add(spacerFilled2);
         row3.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.add(Spacing.spaceBelow(Spacing.spaceBefore(row3, rowLeftInset), titleHorizontalInset));
      }

      SceneItem roundingImage = new ImageElement(calculationContentLabel);
      roundingImage.scale(timeLabelWidth, topImageHeight);
      previewLayout.add(Spacing.spaceBefore(Spacing.spaceAfter(roundingImage, textLabelInset), textLabelInset));

      // valueLabel is kept in a field because setPrecision dims it to alpha 0.3 when no precision
      // is chosen.
      TextLabelView valueText = this.layoutBuilder.createTextView(TextFontSpecs.nearestDenominatorText, ThemeColors.CURRENT_CALCULATION_TEXT, "NearestDenominatorText");
      this.valueLabel = valueText;
      String calculationText = (Texts.ROUNDING_TITLE);
      valueText.setText(calculationText);
      AnchoredLayout valueTextLabel = new AnchoredLayout(this.valueLabel, Alignment.CenterLeft);
      valueTextLabel.scale(timeWidth, topAreaHeight);
      previewLayout.add(Spacing.spaceBefore(Spacing.spaceAbove(valueTextLabel, buttonHeight), largeTextInset));

      // Created before the branch so that both layouts add the same instance, which updateGraph
      // later resizes.
      this.adjustableSpacer = new SpacerItem();
      if (this.compact) {
         ExactRowLayout row1 = new ExactRowLayout();

         // The rounding buttons carry the modes 2, 1 and 3 in display order; setRoundingMode
         // compares the selection against these numbers.
         this.roundingModeButtonTwo = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_TWO, new RoundingClickAction(2), this.labelStyle, true);
         this.roundingModeButtonOne = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_ONE, new RoundingClickAction(1), this.labelStyle, true);
         this.roundingModeButtonThree = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_THREE, new RoundingClickAction(3), this.labelStyle, true);
         SceneItem spacer = new SpacerItem();
         spacer.scale(100.0f, 100.0f);
         row1.add(spacer);
         this.roundingModeButtonTwo.scale(100.0f, 100.0f);
         row1.add(this.roundingModeButtonTwo);
         this.roundingModeButtonOne.scale(100.0f, 100.0f);
         row1.add(this.roundingModeButtonOne);
         this.roundingModeButtonThree.scale(100.0f, 100.0f);
         row1.add(this.roundingModeButtonThree);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.add(Spacing.spaceAbove(Spacing.spaceBefore(row1, rowLeftInset), viewHeight * -0.025f));

         // The spacer height set here is only the starting value; updateGraph later grows it on
         // non-compact screens.
         SceneItem adjustableSpacer = this.adjustableSpacer;
         adjustableSpacer.scale(viewWidth, middleGroupHeight);
         previewLayout.add(adjustableSpacer);

         float cardInset = 0.05f * viewWidth;
         // Compact mode right-aligns the labelled row and shortens it by a cardInset of 5 percent
         // of the width, while the other branch left-aligns it and indents it by largeTextInset.
         LinearLayoutContainer roundingGroupTitle = createLabelledRow(true);
         roundingGroupTitle.scale(viewWidth - cardInset, verticalSpacing);
         previewLayout.add(Spacing.spaceAfter(roundingGroupTitle, cardInset));
      } else {
         ExactRowLayout row1 = new ExactRowLayout();

         this.roundingModeButtonTwo = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_TWO, new RoundingClickAction(2), this.labelStyle);
         this.roundingModeButtonOne = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_ONE, new RoundingClickAction(1), this.labelStyle);
         this.roundingModeButtonThree = new ToggleItem(this.uiFactory, Texts.ROUNDING_MODE_THREE, new RoundingClickAction(3), this.labelStyle);

         this.roundingModeButtonTwo.scale(100.0f, 100.0f);
         row1.add(this.roundingModeButtonTwo);
         this.roundingModeButtonOne.scale(100.0f, 100.0f);
         row1.add(this.roundingModeButtonOne);
         this.roundingModeButtonThree.scale(100.0f, 100.0f);
         row1.add(this.roundingModeButtonThree);
         row1.scale(imageSideInset, buttonVerticalSpacing);

         previewLayout.add(Spacing.spaceAbove(Spacing.spaceBefore(row1, rowLeftInset), titleHorizontalInset));

         SceneItem adjustableSpacer = this.adjustableSpacer;
         adjustableSpacer.scale(viewWidth, middleGroupHeight);
         previewLayout.add(adjustableSpacer);

         LinearLayoutContainer roundingGroupTitle = createLabelledRow(false);
         roundingGroupTitle.scale(timeWidth, verticalSpacing);
         previewLayout.add(Spacing.spaceBefore(roundingGroupTitle, largeTextInset));
      }

      TransitionItem bottomSpacerContainer = this.layoutBuilder.createLayout(false);
      SceneItem bottomSpacer = new LinearLayoutContainer(bottomSpacerContainer, "BottomSpacer");
      bottomSpacer.scale(viewWidth, cardHeight);
      previewLayout.add(bottomSpacer);

      // dataSource turns the whole stacked column into a scrollable page before it is placed.
      ScrollContainerPage previewPage = this.dataSource.createBinding(previewLayout);
      if (this.compact) {
         // Compact mode overlays the side switcher on the page instead of reserving a footer band.
         rootFrame.add(LayoutHelpers.position(previewPage, 100.0f, 100.0f, 0.0f, 0.0f, 99.0f, tabletLayout ? 99.8f : 99.1f));
         rootFrame.add(LayoutHelpers.position(createSideSwitcher(false), 100.0f, 100.0f, 0.0f, 77.0f, 52.0f, 23.0f));
      } else {
         // The height is split 88 to 12 between the page and the button bar; updateGraph assumes
         // the same 88.
         rootFrame.add(LayoutHelpers.position(previewPage, 100.0f, 88.0f, 0.0f, 0.0f, 99.0f, 88.0f));
         rootFrame.add(LayoutHelpers.position(createFooterSwitcher(false), 100.0f, 100.0f, 0.0f, 88.0f, 100.0f, 12.0f));
      }

      this.rootLayout = rootFrame;
      // updateGraph reads this field, so it must only run after buildContent.
      this.rootView = rootFrame;

      // The stored choices are applied last because both setters use the buttons and valueLabel
      // created above; setRoundingMode gets true here, and the open event logs the same values.
      setPrecision(this.precision);
      setRoundingMode(this.roundingMode, true);
      Property[] openProperties = {new Property<>("PrecisionMode", this.precision.name()),
            new Property<>("RoundingMode", RoundingModes.roundingModeName(this.roundingMode))};
      this.eventLogger.logEvent(new Event2("NearestDenominatorOpen", openProperties));
   }

   @Override
   public final void updateGraph(float viewWidth, float viewHeight) {
      // Compact screens keep the spacer height from buildContent and return at once.
      if (this.compact) {
         return;
      }

      // The ratio is 5.29 when the inherited isCompact is true and 5.27 otherwise.
      float spacerRatio;
      if (isCompact) {
         spacerRatio = 5.29f;
      } else {
         spacerRatio = 5.27f;
      }
      // A root height of 2000 gives availableHeight 88 * 2000 / 100 = 1760; with viewHeight 300
      // and ratio 5.27, targetHeight is 1581, so the spacer becomes 179 high and the root layout
      // is re-centred.
      float availableHeight = 88.0f * this.rootView.getTransform().height / 100.0f;
      float targetHeight = spacerRatio * viewHeight;
      // The spacer only grows when there is room left over; otherwise it keeps the height set in
      // buildContent.
      if (availableHeight > targetHeight) {
         this.adjustableSpacer.scale(viewWidth, availableHeight - targetHeight);
         BaseLayoutElement.centerOnView(this.rootLayout);
      }
   }

   @Override
   public final BaseLayoutElement createTitleView() {
      Key textureUrl = Images.NEAREST_DENOMINATOR_TITLE;
      ScaleMode scaleType;
      // The title image is centred in compact mode and left-centred otherwise.
      if (this.compact) {
         scaleType = ScaleMode.FitCenter;
      } else {
         scaleType = ScaleMode.FitLeftCenter;
      }
      BaseLayoutElement element = createResourceElement(textureUrl, scaleType);
      element.scale(100.0f, 100.0F);
      return element;
   }

   @Override
   public final BaseLayoutElement createHeader() {
      Key textureUrl = LayoutResources.HEADER;
      ScaleMode scaleType = ScaleMode.FitLeftCenter;
      BaseLayoutElement element = createResourceElement(textureUrl, scaleType);
      element.scale(100.0f, 100.0F);
      return element;
   }

   @Override
   public final RunnableTask createBackAction() {
      // Dismissal only happens when an updaterHolder exists; with a null holder the back action
      // does nothing and updatePending is left as it was.
      final class CloseAction extends RunnableTask {
         @Override
         public final void doWork() {
            BaseScreen screen = NearestDenominatorPage.this;
            UpdaterHolder dismissRef = screen.updaterHolder;
            if (dismissRef != null) {
               // updatePending is set before LayoutUpdater.update is called.
               screen.updatePending = true;
               LayoutUpdater.update(dismissRef.updater, true, true);
            }
         }
      }
      return new CloseAction();
   }

   /**
    * Builds a row with the footer label laid over the info image, and a tap on the image runs
    * ActionTask(this, 1). With alignRight the image sits at offset 75 with width 25 and the label
    * is right-aligned. Otherwise the image takes the first 55 and the label is left-aligned. The
    * label spans the full width at offset 10 with height 80.
    */
   public final LinearLayoutContainer createLabelledRow(boolean alignRight) {
      String labelText = (Texts.FOOTER_LABEL);
      TextLabelView contentText = this.layoutBuilder.createTextView(TextFontSpecs.nearestDenominatorText, ThemeColors.SEND_PRO_FEEDBACK_TEXT, "SendProFeedbackText");
      contentText.setText(labelText);
      AnchoredLayout contentLabel = new AnchoredLayout(contentText, alignRight ? Alignment.CenterRight : Alignment.CenterLeft);
      TransitionItem contentImage = this.layoutBuilder.createImage(Images.NEAREST_DENOMINATOR_INFO, ScaleMode.FitCenter);
      new LayoutItem((View) contentImage.getAndroidView()).clickEvent.addHandler(new ActionTask(this, 1));
      // The wrapper is built with null instead of a layout item, unlike the other
      // LinearLayoutContainers in this class.
      LinearLayoutContainer wrapper = new LinearLayoutContainer(null, "SendProFeedback");
      ImageElement imageElement = new ImageElement(contentImage);
      if (alignRight) {
         wrapper.add(LayoutHelpers.position(imageElement, 100.0f, 100.0f, 75.0f, 0.0f, 25.0f, 100.0f));
      } else {
         wrapper.add(LayoutHelpers.position(imageElement, 100.0f, 100.0f, 0.0f, 0.0f, 55.0f, 100.0f));
      }
      wrapper.add(LayoutHelpers.position(contentLabel, 100.0f, 100.0f, 0.0f, 10.0f, 100.0f, 80.0f));
      return wrapper;
   }

   /**
    * This must not be called before buildContent has created the buttons. The choice is persisted
    * before the UI is updated.
    */
   public final void setPrecision(PrecisionMode selectedPrecision) {
      // The choice goes to both preferences and settings, whereas setRoundingMode writes only to
      // preferences.
      this.preferences.setPrecisionMode(selectedPrecision);
      this.settings.setPrecisionMode(selectedPrecision);
      this.precision = selectedPrecision;

      // Each toggle compares the selection with a different mode, so exactly one of the seven is
      // checked; the second argument is false throughout this method.
      this.precision1_2Button.setChecked(selectedPrecision == PrecisionMode.PRECISION_1_2, false);
      this.precision1_4Button.setChecked(selectedPrecision == PrecisionMode.PRECISION_1_4, false);
      this.precision1_8Button.setChecked(selectedPrecision == PrecisionMode.PRECISION_1_8, false);
      this.precision1_16Button.setChecked(selectedPrecision == PrecisionMode.PRECISION_1_16, false);
      this.precision1_32Button.setChecked(selectedPrecision == PrecisionMode.PRECISION_1_32, false);
      this.precision1_64Button.setChecked(selectedPrecision == PrecisionMode.PRECISION_1_64, false);
      PrecisionMode precisionNo = PrecisionMode.PRECISION_NO;
      this.precisionNoneButton.setChecked(selectedPrecision == precisionNo, false);

      // recalculateResult skips rounding for PRECISION_NO, so this mode disables the rounding
      // buttons and dims the rounding title to 30 percent opacity; any other mode enables them
      // again.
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

      EquationDisplayLayout precisionUi = this.precisionController;
      // The reminder icon shows the image that Images.forMode returns for the selected mode.
      precisionUi.viewFactory.setImage(precisionUi.reminderIcon, Images.forMode(selectedPrecision));
      // Recalculating last makes the result use the precision field that was just assigned.
      recalculateResult();
   }

   /**
    * applyNow is true only during buildContent; clicks pass false.
    */
   public final void setRoundingMode(int selectedRoundingMode, boolean applyNow) {
      // Only preferences stores the rounding mode; settings is not told about it.
      this.preferences.setRoundingMode(selectedRoundingMode);
      this.roundingMode = selectedRoundingMode;

      // Any value other than 1, 2 or 3 leaves all three buttons unchecked.
      this.roundingModeButtonTwo.setChecked(selectedRoundingMode == 2, applyNow);
      this.roundingModeButtonOne.setChecked(selectedRoundingMode == 1, applyNow);
      this.roundingModeButtonThree.setChecked(selectedRoundingMode == 3, applyNow);

      recalculateResult();
   }

   /**
    * Recomputes both panels from the captured operand, the current precision and the current
    * rounding mode, then swaps the operation icon. Both setters call it, so it runs twice during
    * buildContent.
    */
   public final void recalculateResult() {
      PrecisionMode activePrecision = this.precision;
      int activeRoundingMode = this.roundingMode;

      BigNumbers.Result val0 = this.calculator;
      BigNumbers valueContext = BigNumbers.INSTANCE;
      MixedNumber baseFraction = new MixedNumber(val0);

      MixedNumber fraction2;
      PrecisionMode levelValue = activePrecision;
      if (levelValue == PrecisionMode.PRECISION_NO) {
         fraction2 = baseFraction;
      } else {
         // Only the numerator is rescaled to the precision's denominator, and the whole part is
         // carried over. With a fraction part of 5/16 and a precision value of 4, scaledValue is 5
         // * 4 / 16 = 1.25. That gives a numerator of 1 for floor, 2 for ceiling and 1 for
         // Math.round, so 5/16 becomes 1/4 or 2/4.
         double scaledValue = (baseFraction.numerator.longValue() * levelValue.value) / baseFraction.denominator.doubleValue();

         long rounded;
         // A mapRounding result of 1 selects floor and 2 selects ceiling; anything else uses
         // Math.round, which rounds halves up (2.5 to 3, -2.5 to -2).
         switch (RoundingModes.mapRounding(activeRoundingMode)) {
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
         BigInteger newDenominator = BigInteger.valueOf(activePrecision.value);
         // Nothing is reduced in this method: a rounded 2/4 is passed as numerator 2 and
         // denominator 4.
         fraction2 = new MixedNumber(baseFraction.whole, newNumerator, newDenominator);
      }

      BigNumbers.Result roundedEntry = valueContext.new Result(fraction2);
      MixedFraction mixedFractionA = new MixedFraction(roundedEntry);

      Operation operationB;
      MixedFraction mixedFractionB;
      CalculatorDisplay digitDisplay;

      EquationDisplayLayout precisionUi = this.precisionController;

      // The precision panel shows the rounded value alone, as an empty left operand with
      // Operation.None.
      MixedFraction emptyFraction = new MixedFraction();
      operationB = Operation.None;
      digitDisplay = new CalculatorDisplay(emptyFraction, operationB, mixedFractionA);

      boolean changed = false;
      // |= is used instead of || so that every display call runs even after one reports a change;
      // the panel is reset only if at least one did.
      changed |= precisionUi.previousEquationText.display(precisionUi.equationSource);
      changed |= precisionUi.currentEquationText.display(digitDisplay);

      Store style = precisionUi.equationStyle;
      // The reminder row is shown only when the equation style's getAll() is not ActionType.None.
      if (style.getAll() != ActionType.None) {
         precisionUi.reminderView.setVisibility(Visibility.VISIBLE);
         changed |= precisionUi.reminderGroup.display(style);
      } else {
         precisionUi.reminderView.setVisibility(Visibility.GONE);
      }

      if (changed) {
         precisionUi.displayComponent.reset();
      }

      // The difference is the exact value minus the rounded one, computed with the stored value's
      // negative flag set to false; the flag is then set to true on the same shared object.
      val0.setNegative(false);

      BigNumbers.Result difference = val0.subtract(mixedFractionA.toOps());
      MixedNumber result = new MixedNumber(difference);

      val0.setNegative(true);

      // The sign of the difference picks the operation: zero gives an empty fraction with
      // Operation.None, negative gives Subtract with the sign flipped, and positive gives Add.
      // Exact 3 5/16 rounded to 3 1/4 leaves +1/16, shown as 3 1/4 + 1/16. Rounded up to 3 2/4, it
      // leaves -3/16, shown as 3 2/4 - 3/16.
      if (result.numerator.equals(BigInteger.ZERO)) {
         mixedFractionB = new MixedFraction();
      } else if (result.numerator.compareTo(BigInteger.ZERO) < 0) {
         operationB = Operation.Subtract;

         BigNumbers op2Context = BigNumbers.INSTANCE;
         BigInteger scaleFactor = result.denominator;
         MixedNumber negated;
         // The sign is flipped on the whole part when that part is nonzero and on the numerator
         // otherwise; the denominator is kept.
         if (!BigInteger.ZERO.equals(result.whole)) {
            negated = new MixedNumber(result.whole.negate(), result.numerator, scaleFactor);
         } else {
            negated = new MixedNumber(result.numerator.negate(), scaleFactor);
         }

         mixedFractionB = new MixedFraction(op2Context.new Result(negated));
      } else {
         operationB = Operation.Add;
         mixedFractionB = new MixedFraction(difference);
      }

      // The rounding panel reads the exact value, then "=", then the rounded value combined with
      // the difference.
      digitDisplay = new CalculatorDisplay(mixedFractionA, operationB, mixedFractionB);

      ExactLayoutPanel roundingUi = this.roundingController;
      boolean changedValue = false;
      changedValue |= roundingUi.previousDisplay.display(roundingUi.exactResult);
      changedValue |= roundingUi.equalsView.setText("=");
      changedValue |= roundingUi.currentDisplay.display(digitDisplay);
      if (changedValue) {
         roundingUi.content.reset();
      }

      EquationDisplayLayout iconUi = this.precisionController;
      Key operationIcon;
      // operationB is still None when the difference is zero, which falls to the default
      // NO_DIFFERENCE_ICON.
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

   /**
    * A tap on the precision icon closes the page.
    */
   public final class CloseClickAction extends RunnableTask {
      @Override
      public final void doWork() {
         NearestDenominatorPage.this.closeScreen(ClickSource.CLOSE_CLICK);
      }
   }

   public final class PrecisionClickAction extends RunnableTask {

      public final PrecisionMode precision;

      public PrecisionClickAction(PrecisionMode newPrecision) {
         this.precision = newPrecision;
      }

      @Override
      public final void doWork() {
         Analytics eventBus = NearestDenominatorPage.this.eventLogger;
         Property keyValue = new Property<>("NewValue", this.precision.name());
         eventBus.logEvent(new Event2("PrecisionModeSet", new Property[]{keyValue}));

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
         Analytics eventBus = NearestDenominatorPage.this.eventLogger;
         Property keyValue = new Property<>("NewValue", RoundingModes.roundingModeName(this.roundingMode));
         eventBus.logEvent(new Event2("RoundingModeSet", new Property[]{keyValue}));

         // Clicks pass false for applyNow, unlike the initial call from buildContent.
         NearestDenominatorPage.this.setRoundingMode(this.roundingMode, false);
      }
   }
}
