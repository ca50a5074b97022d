package unnamed;

public class DefaultSubscription extends CalculationReminderBase {
   public DefaultSubscription(LayoutBuilder builder, LayoutFactory factory, Navigator navigator, ReminderSettings settings) {
      // Always passes ThemeColors.standard to the base reminder.
      super(builder, factory, navigator, settings, ThemeColors.standard);
   }
}
