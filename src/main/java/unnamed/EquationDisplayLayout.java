package unnamed;

public class EquationDisplayLayout extends LinearLayoutContainer {

   public final ScreenHost resultImage;
   public final EquationTextDisplay currentEquationText;
   public final SceneItem displayComponent;
   public final LayoutFactory calculatorModel;
   public final LayoutBuilder viewFactory;
   public final AlignedElement reminderView;
   public final ScreenHost reminderIcon;
   public final Store equationStyle;
   public final EquationTextDisplay previousEquationText;
   public final DisplaySnapshot equationSource;
   public final ReminderTextStyle reminderGroup;

   public EquationDisplayLayout(CalculatorViewModelContract viewModel, LayoutBuilder viewFactory, LayoutFactory calculatorModel, Navigator navigator, PrecisionMode precisionMode, boolean isLandscape) {
      super((LayoutOptions)null, "EquationLayout");
      this.viewFactory = viewFactory;
      this.calculatorModel = calculatorModel;
      this.equationStyle = (Store)viewModel.getEquationStore().getValue();
      // An empty display snapshot is replaced by the fallback snapshot.
      this.equationSource = ((DisplaySnapshot)viewModel.getCalculatorDisplay().getValue()).isEmpty()?(DisplaySnapshot)viewModel.getFallbackDisplaySnapshot().getValue():(DisplaySnapshot)viewModel.getCalculatorDisplay().getValue();
      TextColor previousEquationTextColor = DisplayColors.PREVIOUS_EQUATION;
      TextFont equationFont = DisplayFonts.EQUATION;
      // Both equation texts share one font and differ only in color.
      this.previousEquationText = new EquationTextDisplay(viewFactory, equationFont, previousEquationTextColor, true);
      TextColor currentEquationTextColor = DisplayColors.CURRENT_EQUATION;
      this.currentEquationText = new EquationTextDisplay(viewFactory, equationFont, currentEquationTextColor, true);
      this.resultImage = viewFactory.createImage(DisplayImages.SEPARATOR, ScaleMode.FitCenter);
      LayoutOptions gridOptions = viewFactory.createLayoutOptions(false);
      // The grid stacks the previous equation, the separator image and the current equation, in
      // that order.
      Tracker grid = new Tracker(gridOptions);
      ViewElement previousEquationCalculationDisplay = this.previousEquationText.createView(calculatorModel, true, "PreviousEquationCalculationDisplay");
      previousEquationCalculationDisplay.setSize(100.0F, 100.0F);
      grid.addChild(previousEquationCalculationDisplay);
      LayoutElement resultImage = new ImageElement(this.resultImage);
      resultImage.setSize(38.0F, 38.0F);
      // The 38 by 38 separator gets 3.5 left, 7.5 top and 25 right margin.
      grid.addChild(LayoutMargins.withRightMargin(LayoutMargins.withTopMargin(LayoutMargins.withLeftMargin(resultImage, 3.5F), 7.5F), 25.0F));
      ViewElement currentEquationCalculationDisplay = this.currentEquationText.createView(calculatorModel, true, "CurrentEquationCalculationDisplay");
      currentEquationCalculationDisplay.setSize(100.0F, 100.0F);
      grid.addChild(currentEquationCalculationDisplay);
      grid.setSize(100.0F, 100.0F);
      // The grid must be complete before it is wrapped, since both orientations place only this
      // component.
      this.displayComponent = calculatorModel.createComponent(grid);
      // The reminder icon depends on the precision mode.
      this.reminderIcon = viewFactory.createImage(DisplayImages.precisionIcon(precisionMode), ScaleMode.FitCenter);
      TextColor textColor = DisplayColors.REMINDER;
      this.reminderGroup = new ReminderTextStyle(viewFactory, navigator, textColor);
      // The reminder text takes all its fonts and colors from reminderGroup, so it must be built
      // after it.
      PairedRingsNode reminderText = new PairedRingsNode(calculatorModel, this.reminderGroup.primaryFont, this.reminderGroup.primaryColor, this.reminderGroup.secondaryFont, this.reminderGroup.secondaryColor, this.reminderGroup.accentFont, "reminderText", true);
      Alignment opposedPosition = Alignment.TopRight;
      // The reminder is pinned to the top right of its area.
      AlignedElement reminder = new AlignedElement(reminderText, opposedPosition);
      reminder.setSize(100.0F, 100.0F);
      this.reminderView = reminder;
      // Landscape and portrait place the same display component, icon and reminder, only with
      // different coordinates.
      if (isLandscape) {
         gridOptions = viewFactory.createLayoutOptions(false);
         LinearLayoutContainer grid2 = new LinearLayoutContainer(gridOptions, "CalculatorDisplayLandscapeContent");
         grid2.addChild(Placement.place(this.displayComponent, 100.0F, 100.0F, 3.0F, 1.0F, 88.65F, 100.0F));
         LayoutElement placed = Placement.place(new ImageElement(this.reminderIcon), 100.0F, 100.0F, 93.0F, 14.5F, 6.95F, 60.5F);
         grid2.addChild(placed);
         grid2.setSize(100.0F, 100.0F);
         placed = Placement.place(grid2, 100.0F, 100.0F, 2.0F, 25.0F, 96.0F, 85.0F);
         addChild(placed);
         // The reminder is added after the content, so it is the last child.
         placed = Placement.place(this.reminderView, 100.0F, 100.0F, 0.0F, 0.5F, 97.55F, 32.5F);
         addChild(placed);
      } else {
         gridOptions = viewFactory.createLayoutOptions(false);
         LinearLayoutContainer grid2 = new LinearLayoutContainer(gridOptions, "CalculatorDisplayContent");
         LayoutElement placed = Placement.place(this.displayComponent, 100.0F, 100.0F, 0.0F, 0.0F, 83.25F, 100.0F);
         grid2.addChild(placed);
         placed = Placement.place(new ImageElement(this.reminderIcon), 100.0F, 100.0F, 86.0F, 13.5F, 14.0F, 60.25F);
         grid2.addChild(placed);
         LayoutElement content = Placement.place(grid2, 100.0F, 100.0F, 2.9F, 24.5F, 94.25F, 86.5F);
         // In portrait the content gets one more placement spanning the full 0 to 100 range.
         addChild(Placement.place(content, 100.0F, 100.0F, 0.0F, 0.0F, 100.0F, 100.0F));
         content = Placement.place(this.reminderView, 100.0F, 100.0F, 0.13F, 0.4F, 97.1F, 26.3F);
         addChild(content);
      }

   }
}
