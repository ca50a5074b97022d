package unnamed;

public class DefaultSubscription extends CalculationReminderBase {
   public DefaultSubscription(LayoutBuilder builder, LayoutFactory factory, Navigator navigator, UpdaterFactory settings) {
      // Always passes ThemeColors.REMINDER_TEXT to the base reminder.
      super(builder, factory, navigator, settings, ThemeColors.REMINDER_TEXT);
   }
}
