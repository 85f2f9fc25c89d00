/*
 * A statistic tied to one item, with prefix plus suffix as its id, that also registers its
 * criteria under the item's id.
 */
package unnamed;

public class ItemStat extends Statistic {
   private final Item item;

   public ItemStat(String prefix, String suffix, ChatComponent statName, Item item) {
      super(new StringBuilder(String.valueOf(prefix)).append(suffix).toString(), statName);
      this.item = item;
      int id = Item.getIdFromItem(item);
      // An item with id 0 gets no criteria entry; any other id is keyed as the prefix followed by
      // the number.
      if(id != 0) {
         (ScoreCriteria.criteriaByName).put(new StringBuilder(String.valueOf(prefix)).append(id).toString(), this.getCriteria());
      }

   }

   /**
    * Returns the item for this statistic.
    */
   public Item getItem() {
      return this.item;
   }
}
