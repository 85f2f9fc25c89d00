/*
 * Criteria named by a statistic's id that holds that statistic.
 */
package unnamed;

public class StatWrapper extends DummyCriteria {
   private final Statistic stat;

   public StatWrapper(Statistic stat) {
      super(stat.statId);
      this.stat = stat;
   }
}
