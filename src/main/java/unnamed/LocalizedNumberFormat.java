/*
 * Number formats built from the system's decimal symbols, with the decimal and grouping separators
 * replaced by user settings when those settings are enabled; the constructor modifies the passed
 * DecimalFormatSymbols object itself before initFormats reads it.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LocalizedNumberFormat extends LocaleNumberFormat {
   public final String country;
   public char decimalSeparator;
   public DecimalFormat decimalFormat;
   public final boolean enabled;
   public char groupingSeparator;
   public DecimalFormat integerFormat;
   public final String language;
   public DecimalFormat scientificFormat;

   public LocalizedNumberFormat(Locale systemLocale, DecimalFormatSymbols systemSymbols, DecimalSeparatorSetting decimalSeparatorSetting, ThousandsSeparatorSetting thousandsSeparatorSetting, boolean enabled) {
      super();
      this.country = systemLocale.getCountry();
      this.language = systemLocale.getLanguage();
      this.enabled = enabled;
      if (decimalSeparatorSetting.isEnabled()) {
         systemSymbols.setDecimalSeparator(DecimalSeparators.toChar(decimalSeparatorSetting.getValue()));
      }

      if (thousandsSeparatorSetting.isEnabled()) {
         systemSymbols.setGroupingSeparator(GroupingSeparators.toChar(thousandsSeparatorSetting.getValue()));
      }

      this.initFormats(systemSymbols);
   }

   @Override
   public final String getCountry() {
      return this.country;
   }

   @Override
   public final char getDecimalSeparator() {
      return this.decimalSeparator;
   }

   @Override
   public final char getGroupingSeparator() {
      return this.groupingSeparator;
   }

   @Override
   public final String getLanguage() {
      return this.language;
   }

   public final void initFormats(DecimalFormatSymbols symbols) {
      this.decimalSeparator = symbols.getDecimalSeparator();
      this.groupingSeparator = symbols.getGroupingSeparator();
      // Grouped integers, e.g. 1234567 becomes "1,234,567" when ',' is the grouping separator.
      this.integerFormat = new DecimalFormat("#,##0", symbols);
      // Always uses US symbols, so scientific output such as 1.2345E6 keeps '.' whatever the
      // settings.
      this.scientificFormat = new DecimalFormat("0.0###E0", new DecimalFormatSymbols(Locale.US));
      // Up to 15 fraction digits and no grouping; trailing zeros drop, so 2.0 gives "2" and 1.25
      // with ',' as decimal separator gives "1,25".
      this.decimalFormat = new DecimalFormat("0.###############", symbols);
   }
}
