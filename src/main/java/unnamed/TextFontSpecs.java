/*
 * Holds the app's named text styles as shared constants. Each one pairs a style name with a font
 * asset file or a system font family name.
 */
package unnamed;

public final class TextFontSpecs extends FontStyle {
   public static final FontStyle stepsFractionText = new FontStyle("StepsFractionText", "JollyGoodSansCondensed-Fraction.ttf");
   public static final FontStyle stepsHeadingText = new FontStyle("StepsHeadingText", "roboto_2014_light.ttf");
   public static final FontStyle historyText = new FontStyle("HistoryText", "OsloPlus-Light.ttf");
   public static final FontStyle reminderText = new FontStyle("ReminderText", "OsloPlus-Light.ttf");
   /**
    * This style uses the system sans-serif family rather than a bundled font file.
    */
   public static final FontStyle reminderSansText = new FontStyle("ReminderText", "sans-serif");
   public static final FontStyle memoryText = new FontStyle("MemoryText", "OsloPlus-Light.ttf");
   public static final FontStyle nearestDenominatorText = new FontStyle("NearestDenominatorText", "OsloPlus-Light.ttf");
   public static final FontStyle currentCalculationText = new FontStyle("CurrentCalculationText", "OsloPlus-Light.ttf");
   public static final FontStyle previousCalculationText = new FontStyle("PreviousCalculationText", "OsloPlus-Light.ttf");

   /**
    * The protected constructor passes null for both the name and the font and is not used by the
    * constants above.
    */
   protected TextFontSpecs() {
      super(null, null);
   }
}
