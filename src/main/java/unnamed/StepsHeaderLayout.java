/*
 * Assembles a steps header as a tree of layout elements. An outer content layout holds an equation
 * area, which has a background image, a header label and the equation display, and a footer label
 * below that area. The simplified flag changes the labels' flag and the heights given to each
 * part. The finished tree becomes root and is placed at the given coordinates.
 */
package unnamed;

public class StepsHeaderLayout extends CalculationLayout {
   /**
    * Equation text builder set up with the steps fraction font and the steps text color.
    * createEquationLayout needs this field and viewFactory, so both are assigned before any child
    * is built.
    */
   public final DisplayView equationBuilder;
   public final LayoutFactory viewFactory;

   public StepsHeaderLayout(TransitionItem parentItem, LayoutBuilder builder, LayoutFactory factory, float first, float second, boolean simplified) {
      super("StepsHeaderLayout", builder);
      this.viewFactory = factory;
      this.equationBuilder = new DisplayView(
         builder, TextFontSpecs.stepsFractionText, ThemeColors.stepsText, true
      );
      ExactLayoutBase content = new ExactLayoutBase(parentItem, "StepsContent");
      ExactLayoutBase equationLayout = new ExactLayoutBase(null, "EquationLayout");
      ImageSource backgroundImage = Visuals.image(ImageIds.stepsHeaderBackground, ScaleMode.FitXy, LoadMode.Immediate);
      // Guards against replacing a background that is already set; this layout was created just
      // above.
      if (equationLayout.background != null) {
         Errors.illegalState("Cannot change background view after setting it.");
         throw null;
      }
      equationLayout.background = new ImageBackground(backgroundImage);
      // Simplified sizes: equation area 72, padded equation 44, footer 28; otherwise they are 78,
      // 56 and 26. The header is 29 in both cases.
      if (simplified) {
         BaseLayoutElement headerLabel = this.createLabel(HeaderLabels.header, true);
         headerLabel.scale(100.0F, 29.0F);
         equationLayout.addChild(LayoutWrappers.withMargin(headerLabel, 1.0F));
         BaseLayoutElement equation = (BaseLayoutElement)this.createEquationLayout();
         equation.scale(95.0F, 100.0F);
         PaddedElement paddedEquation = LayoutWrappers.withPadding(equation, 5.0F);
         paddedEquation.scale(100.0F, 44.0F);
         equationLayout.addChild(paddedEquation);
         equationLayout.scale(100.0F, 72.0F);
         content.addChild(equationLayout);
         BaseLayoutElement footerLabel = this.createLabel(HeaderLabels.footer, true);
         footerLabel.scale(100.0F, 28.0F);
         content.addChild(footerLabel);
      } else {
         BaseLayoutElement headerLabel = this.createLabel(HeaderLabels.header, false);
         headerLabel.scale(100.0F, 29.0F);
         equationLayout.addChild(LayoutWrappers.withMargin(headerLabel, 1.0F));
         BaseLayoutElement equation = (BaseLayoutElement)this.createEquationLayout();
         equation.scale(95.0F, 100.0F);
         PaddedElement paddedEquation = LayoutWrappers.withPadding(equation, 5.0F);
         paddedEquation.scale(100.0F, 56.0F);
         equationLayout.addChild(paddedEquation);
         equationLayout.scale(100.0F, 78.0F);
         content.addChild(equationLayout);
         BaseLayoutElement footerLabel = this.createLabel(HeaderLabels.footer, false);
         footerLabel.scale(100.0F, 26.0F);
         content.addChild(footerLabel);
      }

      // root must be set before the position, state and mode calls, since they go through it. The
      // current state is then re-applied through setState.
      content.scale(100.0F, 100.0F);
      this.root = content;
      content.setParent(null);
      this.root.setPosition(new FloatPair(first, second));
      Request request = (Request)this.root;
      request.setState(request.state);
      request.setMode(LayoutMode.DEFAULT);
   }

   /**
    * Wraps a new equation display in a tracker with an empty visual, then has the view factory
    * turn the tracker into a scene item; the constructor casts the result to BaseLayoutElement.
    */
   public final SceneItem createEquationLayout() {
      EquationDisplay display = this.equationBuilder
         .createDisplay(this.viewFactory, true, "StepsEquationDisplay");
      display.scale(100.0F, 100.0F);
      Tracker tracker = new Tracker(Visuals.empty(false));
      display.scale(100.0F, 100.0F);
      tracker.addChild(display);
      tracker.scale(100.0F, 100.0F);
      return this.viewFactory.createView(tracker);
   }
}
