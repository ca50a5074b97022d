/*
 * Defines button bindings as shared constants: each one pairs an action key with a source key that
 * groups it, such as the operation, memory or math group, and passes both to SourcePair.
 * ButtonKeys builds the named keys, and NumberKeys bundles the ten digits, backspace, comma and
 * period bound to one shared source. The field initializers and the static block of KeyBinding
 * read ButtonKeys, so ButtonKeys is initialized before any binding is built. DEFAULT is the only
 * binding made from keys created on the spot rather than from the shared ButtonKeys constants.
 */
package unnamed;

public class KeyBinding extends SourcePair {
   /**
    * These three initializers run in textual order, before the static block below.
    */
   public static final KeyBinding addOperation = new KeyBinding(ButtonKeys.add, ButtonKeys.operationKey);
   /**
    * Each key("default") call creates its own Key, so the two halves are different objects with
    * the same name; whether they count as equal depends on Key.
    */
   public static final KeyBinding DEFAULT = new KeyBinding(ButtonKeys.key("default"), ButtonKeys.key("default"));
   /**
    * All clear and clear both use clearKey as their source, so they fall in the same group.
    */
   public static final KeyBinding allClearKey = new KeyBinding(ButtonKeys.allClear, ButtonKeys.clearKey);
   /**
    * This and the fields below without initializers are assigned in the static block.
    */
   public static final KeyBinding clearHistory;
   public static final KeyBinding clearHistoryLandscape;
   public static final KeyBinding clearKey;
   public static final KeyBinding closeHistory;
   public static final KeyBinding closeLandscape;
   public static final KeyBinding divideOperation;
   public static final KeyBinding equalsKey;
   /**
    * The three NumberKeys constants each hold their own thirteen bindings; only the source key
    * differs between them.
    */
   public static final NumberKeys fractionKey;
   public static final NumberKeys integerKey;
   public static final KeyBinding memoryClear;
   public static final KeyBinding memoryMinus;
   public static final KeyBinding memoryPlus;
   public static final KeyBinding memoryRecall;
   public static final KeyBinding multiplyOperation;
   public static final NumberKeys numberKey;
   public static final KeyBinding invertSignOperation;
   public static final KeyBinding subtractOperation;
   public static final KeyBinding grandTotal;
   public static final KeyBinding rate;
   public static final KeyBinding taxMinus;
   public static final KeyBinding taxPlus;

   static {
      // The history clear and close actions each have a portrait source and a landscape source,
      // and both landscape bindings share historyLandscapeButton.
      clearHistory = new KeyBinding(ButtonKeys.clearHistory, ButtonKeys.historyClearButton);
      closeHistory = new KeyBinding(ButtonKeys.dcClose, ButtonKeys.historyCloseButton);
      clearHistoryLandscape = new KeyBinding(ButtonKeys.clearHistory, ButtonKeys.historyLandscapeButton);
      closeLandscape = new KeyBinding(ButtonKeys.dcClose, ButtonKeys.historyLandscapeButton);
      equalsKey = new KeyBinding(ButtonKeys.equals, ButtonKeys.equalsKey);
      clearKey = new KeyBinding(ButtonKeys.clear, ButtonKeys.clearKey);
      // Arithmetic, sign, grand total, rate and tax actions all share operationKey as their
      // source.
      subtractOperation = new KeyBinding(ButtonKeys.subtract, ButtonKeys.operationKey);
      multiplyOperation = new KeyBinding(ButtonKeys.multiply, ButtonKeys.operationKey);
      divideOperation = new KeyBinding(ButtonKeys.divide, ButtonKeys.operationKey);
      new KeyBinding(ButtonKeys.percent, ButtonKeys.operationKey);
      invertSignOperation = new KeyBinding(ButtonKeys.invertSign, ButtonKeys.operationKey);
      grandTotal = new KeyBinding(ButtonKeys.grandTotal, ButtonKeys.operationKey);
      rate = new KeyBinding(ButtonKeys.rate, ButtonKeys.operationKey);
      taxMinus = new KeyBinding(ButtonKeys.taxMinus, ButtonKeys.operationKey);
      taxPlus = new KeyBinding(ButtonKeys.taxPlus, ButtonKeys.operationKey);
      // Each NumberKeys call builds new binding objects, so digit bindings are not shared across
      // the number, integer and fraction groups.
      numberKey = new NumberKeys(ButtonKeys.numberKey);
      integerKey = new NumberKeys(ButtonKeys.integerKey);
      fractionKey = new NumberKeys(ButtonKeys.fractionKey);
      // The four memory actions share memoryKey as their source.
      memoryPlus = new KeyBinding(ButtonKeys.mPlus, ButtonKeys.memoryKey);
      memoryMinus = new KeyBinding(ButtonKeys.mMinus, ButtonKeys.memoryKey);
      memoryClear = new KeyBinding(ButtonKeys.memoryClear, ButtonKeys.memoryKey);
      memoryRecall = new KeyBinding(ButtonKeys.memoryRecall, ButtonKeys.memoryKey);
      new KeyBinding(ButtonKeys.squareRoot, ButtonKeys.mathKey);
      new KeyBinding(ButtonKeys.squared, ButtonKeys.mathKey);
      new KeyBinding(ButtonKeys.reciprocal, ButtonKeys.mathKey);
      new KeyBinding(ButtonKeys.pi, ButtonKeys.mathKey);
   }

   /**
    * key is the action and source is the group it belongs to; both are passed unchanged to
    * SourcePair.
    */
   public KeyBinding(final Key key, final Key source) {
      super(key, source);
   }

   /**
    * Holds one Key per button name, each created once when the class is initialized.
    */
   public static final class ButtonKeys {
      public static final Key add;
      public static final Key allClear;
      public static final Key backspace;
      public static final Key clear;
      public static final Key clearHistory;
      public static final Key clearKey;
      public static final Key comma;
      public static final Key dcClose;
      public static final Key digit0;
      public static final Key digit1;
      public static final Key digit2;
      public static final Key digit3;
      public static final Key digit4;
      public static final Key digit5;
      public static final Key digit6;
      public static final Key digit7;
      public static final Key digit8;
      public static final Key digit9;
      public static final Key divide;
      public static final Key equals;
      public static final Key equalsKey;
      public static final Key fractionKey;
      public static final Key grandTotal;
      public static final Key historyClearButton;
      public static final Key historyCloseButton;
      public static final Key historyLandscapeButton;
      public static final Key integerKey;
      public static final Key invertSign;
      public static final Key mMinus;
      public static final Key mPlus;
      public static final Key mathKey;
      public static final Key memoryClear;
      public static final Key memoryKey;
      public static final Key memoryRecall;
      public static final Key multiply;
      public static final Key numberKey;
      public static final Key operationKey;
      public static final Key percent;
      public static final Key period;
      public static final Key pi;
      public static final Key rate;
      public static final Key reciprocal;
      public static final Key squareRoot;
      public static final Key squared;
      public static final Key subtract;
      public static final Key taxMinus;
      public static final Key taxPlus;

      static {
         // Each name is turned into a new Key with the flag true; no key reads another, so the
         // order of these assignments does not matter.
         clearHistory = key("clear_history");
         dcClose = key("dc_close");
         historyClearButton = key("history_clear_button");
         historyCloseButton = key("history_close_button");
         historyLandscapeButton = key("history_landscape_button");
         add = key("add");
         subtract = key("subtract");
         multiply = key("multiply");
         divide = key("divide");
         equals = key("equals");
         percent = key("percent");
         clear = key("clear");
         invertSign = key("invert_sign");
         allClear = key("all_clear");
         operationKey = key("operation_key");
         equalsKey = key("equals_key");
         clearKey = key("clear_key");
         fractionKey = key("fraction_key");
         integerKey = key("integer_key");
         // Digit keys are named n0 to n9, which lines up with the indexes of digitBindings.
         digit0 = key("n0");
         digit1 = key("n1");
         digit2 = key("n2");
         digit3 = key("n3");
         digit4 = key("n4");
         digit5 = key("n5");
         digit6 = key("n6");
         digit7 = key("n7");
         digit8 = key("n8");
         digit9 = key("n9");
         backspace = key("backspace");
         numberKey = key("number_key");
         comma = key("comma");
         period = key("period");
         mPlus = key("m_plus");
         mMinus = key("m_minus");
         memoryClear = key("mc");
         memoryRecall = key("mr");
         squareRoot = key("math_square_root");
         squared = key("math_squared");
         reciprocal = key("math_reciprocal");
         pi = key("math_pi");
         mathKey = key("math_key");
         memoryKey = key("memory_key");
         grandTotal = key("grand_total");
         rate = key("rate");
         taxMinus = key("tax_minus");
         taxPlus = key("tax_plus");
      }

      /**
       * Creates a new Key on every call, so two calls with the same name give two separate
       * objects; use the constants where the same object is wanted.
       */
      public static Key key(String name) {
         return new Key(name, true);
      }
   }

   /**
    * Groups the digit, backspace, comma and period bindings that share one source key.
    */
   public static final class NumberKeys {
      public final KeyBinding[] digitBindings;
      public final KeyBinding backspace;
      public final KeyBinding comma;
      public final KeyBinding period;

      public NumberKeys(Key source) {
         // Index i holds the binding for digit i, for i from 0 to 9.
         this.digitBindings = new KeyBinding[10];
         this.digitBindings[0] = new KeyBinding(ButtonKeys.digit0, source);
         this.digitBindings[1] = new KeyBinding(ButtonKeys.digit1, source);
         this.digitBindings[2] = new KeyBinding(ButtonKeys.digit2, source);
         this.digitBindings[3] = new KeyBinding(ButtonKeys.digit3, source);
         this.digitBindings[4] = new KeyBinding(ButtonKeys.digit4, source);
         this.digitBindings[5] = new KeyBinding(ButtonKeys.digit5, source);
         this.digitBindings[6] = new KeyBinding(ButtonKeys.digit6, source);
         this.digitBindings[7] = new KeyBinding(ButtonKeys.digit7, source);
         this.digitBindings[8] = new KeyBinding(ButtonKeys.digit8, source);
         this.digitBindings[9] = new KeyBinding(ButtonKeys.digit9, source);
         this.backspace = new KeyBinding(ButtonKeys.backspace, source);
         this.comma = new KeyBinding(ButtonKeys.comma, source);
         this.period = new KeyBinding(ButtonKeys.period, source);
      }
   }
}
