/*
 * Builds a calculator display panel. A previous-equation text, an image starting as
 * Images.NO_DIFFERENCE_ICON and a current-equation text are added in that order to a Tracker. The
 * calculator model turns that Tracker into one view, which is then placed beside a precision-mode
 * icon, with a reminder line above or around them, using fixed position values chosen by
 * orientation. equationStyle and equationSource are values read once with getValue while
 * constructing.
 */
package unnamed;

public class EquationDisplayLayout extends LinearLayoutContainer {

   public final TransitionItem resultImage;
   public final DisplayView currentEquationText;
   public final SceneItem displayComponent;
   public final LayoutFactory calculatorModel;
   public final LayoutBuilder viewFactory;
   public final AnchoredLayout reminderView;
   public final TransitionItem reminderIcon;
   public final Store equationStyle;
   public final DisplayView previousEquationText;
   public final DisplaySnapshot equationSource;
   public final CalculationDisplay reminderGroup;

   public EquationDisplayLayout(CalculatorViewModelContract viewModel, LayoutBuilder viewFactory, LayoutFactory calculatorModel, Navigator navigator, PrecisionMode precisionMode, boolean isLandscape) {
      super(null, "EquationLayout");
      this.viewFactory = viewFactory;
      this.calculatorModel = calculatorModel;
      this.equationStyle = viewModel.getPendingAction().getValue();
      // Uses the previous display only when the current display is empty; otherwise it uses the
      // current display.
      this.equationSource = viewModel.getCalculatorDisplay().getValue().isEmpty()?viewModel.getPreviousDisplay().getValue():viewModel.getCalculatorDisplay().getValue();
      ThemeColorKey previousEquationTextColor = ThemeColors.NEAREST_DENOMINATOR_PREVIOUS_CALCULATION_TEXT;
      FontSpec equationFont = TextFontSpecs.currentCalculationText;
      // Both equation texts use the same font and differ only in their theme color key.
      this.previousEquationText = new DisplayView(viewFactory, equationFont, previousEquationTextColor, true);
      ThemeColorKey currentEquationTextColor = ThemeColors.CURRENT_CALCULATION_TEXT;
      this.currentEquationText = new DisplayView(viewFactory, equationFont, currentEquationTextColor, true);
      this.resultImage = viewFactory.createImage(Images.NO_DIFFERENCE_ICON, ScaleMode.FitCenter);
      TransitionItem gridOptions = viewFactory.createLayout(false);
      Tracker grid = new Tracker(gridOptions);
      SceneItem previousEquationCalculationDisplay = this.previousEquationText.createLayout(calculatorModel, true, "PreviousEquationCalculationDisplay");
      previousEquationCalculationDisplay.scale(100.0F, 100.0F);
      grid.add(previousEquationCalculationDisplay);
      SceneItem resultImage = new ImageElement(this.resultImage);
      resultImage.scale(38.0F, 38.0F);
      // The image is wrapped three times, innermost first: space before of 3.5, then space above
      // of 7.5, then space after of 25.
      grid.add(Spacing.spaceAfter(Spacing.spaceAbove(Spacing.spaceBefore(resultImage, 3.5F), 7.5F), 25.0F));
      SceneItem currentEquationCalculationDisplay = this.currentEquationText.createLayout(calculatorModel, true, "CurrentEquationCalculationDisplay");
      currentEquationCalculationDisplay.scale(100.0F, 100.0F);
      grid.add(currentEquationCalculationDisplay);
      grid.scale(100.0F, 100.0F);
      // The calculator model turns the finished Tracker into a single scene item, and this item is
      // what both orientation branches place.
      this.displayComponent = calculatorModel.createView(grid);
      // The icon is picked from precisionMode, so each precision mode gets its own image.
      this.reminderIcon = viewFactory.createImage(Images.forMode(precisionMode), ScaleMode.FitCenter);
      ThemeColorKey textColor = ThemeColors.NEAREST_DENOMINATOR_REMINDER_TEXT;
      this.reminderGroup = new CalculationDisplay(viewFactory, navigator, textColor);
      // Feeds the reminder group's operation, expression, total value, total delimiter and equals
      // sign, in that order, to one node.
      PairedRingsNode reminderText = new PairedRingsNode(calculatorModel, this.reminderGroup.operation, this.reminderGroup.expression, this.reminderGroup.totalValue, this.reminderGroup.totalDelimiter, this.reminderGroup.equalsSign, "reminderText", true);
      // The reminder text is anchored at the top right of its area.
      Alignment opposedPosition = Alignment.TopRight;
      AnchoredLayout reminder = new AnchoredLayout(reminderText, opposedPosition);
      reminder.scale(100.0F, 100.0F);
      this.reminderView = reminder;
      // Orientation changes only placement. Each branch builds a fresh row container holding the
      // display and the icon, positions that container, and adds it to this layout before the
      // reminder view. The two branches pass different numbers to position.
      if (isLandscape) {
         gridOptions = viewFactory.createLayout(false);
         LinearLayoutContainer grid2 = new LinearLayoutContainer(gridOptions, "CalculatorDisplayLandscapeContent");
         grid2.add(LayoutHelpers.position(this.displayComponent, 100.0F, 100.0F, 3.0F, 1.0F, 88.65F, 100.0F));
         SceneItem placed = LayoutHelpers.position(new ImageElement(this.reminderIcon), 100.0F, 100.0F, 93.0F, 14.5F, 6.95F, 60.5F);
         grid2.add(placed);
         grid2.scale(100.0F, 100.0F);
         placed = LayoutHelpers.position(grid2, 100.0F, 100.0F, 2.0F, 25.0F, 96.0F, 85.0F);
         // The row container is added first, so the reminder view comes after it among this
         // layout's children.
         add(placed);
         placed = LayoutHelpers.position(this.reminderView, 100.0F, 100.0F, 0.0F, 0.5F, 97.55F, 32.5F);
         add(placed);
      } else {
         gridOptions = viewFactory.createLayout(false);
         LinearLayoutContainer grid2 = new LinearLayoutContainer(gridOptions, "CalculatorDisplayContent");
         SceneItem placed = LayoutHelpers.position(this.displayComponent, 100.0F, 100.0F, 0.0F, 0.0F, 83.25F, 100.0F);
         grid2.add(placed);
         placed = LayoutHelpers.position(new ImageElement(this.reminderIcon), 100.0F, 100.0F, 86.0F, 13.5F, 14.0F, 60.25F);
         grid2.add(placed);
         SceneItem content = LayoutHelpers.position(grid2, 100.0F, 100.0F, 2.9F, 24.5F, 94.25F, 86.5F);
         // Portrait wraps the positioned content in one more position call with full-size values
         // before adding it.
         add(LayoutHelpers.position(content, 100.0F, 100.0F, 0.0F, 0.0F, 100.0F, 100.0F));
         content = LayoutHelpers.position(this.reminderView, 100.0F, 100.0F, 0.13F, 0.4F, 97.1F, 26.3F);
         add(content);
      }

   }
}
