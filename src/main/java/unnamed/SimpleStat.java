/*
 * A general statistic whose registration also appends it to Items2.generalStatList, after the base
 * registration has run.
 */
package unnamed;

public class SimpleStat extends Statistic {
   public SimpleStat(String statId, ChatComponent statName, IntFormatter type) {
      super(statId, statName, type);
   }

   public SimpleStat(String statId, ChatComponent statName) {
      super(statId, statName);
   }

   @Override
   public Statistic registerStat() {
      super.registerStat();
      Items2.generalStatList.add(this);
      return this;
   }
}
