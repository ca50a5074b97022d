package unnamed;

import android.os.Build;

/**
 * The name is a fixed string. The label is the app's package name from authorInfo; the key and the
 * summary are the platform and its version.
 */
public class AboutInfo implements LabeledItem {
   public final StatsSink appInfo;
   public final StatsSource authorInfo;

   @Override
   public final String getName() {
      return "Fraction Calculator Plus (Free)";
   }

   @Override
   public final String getLabel() {
      return this.authorInfo.getPackageName();
   }

   @Override
   public final String getSummary() {
      return Build.VERSION.RELEASE;
   }

   @Override
   public final String getKey() {
      return "Android";
   }

   public AboutInfo(StatsSource authorInfo, StatsSink appInfo) {
      this.authorInfo = authorInfo;
      this.appInfo = appInfo;
   }
}
