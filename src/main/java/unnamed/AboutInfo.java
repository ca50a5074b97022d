package unnamed;

/**
 * The name is a fixed string. Label and summary come from authorInfo, and the key comes from
 * buildInfo.
 */
public class AboutInfo implements LabeledItem {
   public final StatsSink appInfo;
   public final StatsSource authorInfo;
   public final StatsTimer buildInfo;

   @Override
   public final String getName() {
      return "Fraction Calculator Plus (Free)";
   }

   @Override
   public final String getLabel() {
      return this.authorInfo.getLabel();
   }

   @Override
   public final String getSummary() {
      return this.authorInfo.getSummary();
   }

   @Override
   public final String getKey() {
      return this.buildInfo.getKey();
   }

   public AboutInfo(StatsSource authorInfo, StatsSink appInfo, StatsTimer buildInfo) {
      this.authorInfo = authorInfo;
      this.appInfo = appInfo;
      this.buildInfo = buildInfo;
   }
}
