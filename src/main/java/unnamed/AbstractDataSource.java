/*
 * Abstract data source that only forwards its stats source to the base class constructor.
 */
package unnamed;

public abstract class AbstractDataSource extends BaseDataSource {
   public AbstractDataSource(StatsSource source) {
      super(source);
   }
}
