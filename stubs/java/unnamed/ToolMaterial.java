// Stand-in for the game's tool material (engine class not in this program): uses before breaking, digging speed, damage bonus, enchantability and the item that repairs it.
package unnamed;

public class ToolMaterial {
    private final int durability;
    private final float efficiency;
    private final float attackDamage;
    private final int enchantability;
    private final Item repairItem;

    public ToolMaterial(int durability, float efficiency, float attackDamage, int enchantability, Item repairItem) {
        this.durability = durability;
        this.efficiency = efficiency;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairItem = repairItem;
    }

    public int getDurability() {
        return this.durability;
    }

    public float getEfficiency() {
        return this.efficiency;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }

    public int getEnchantability() {
        return this.enchantability;
    }

    public Item getRepairItem() {
        return this.repairItem;
    }
}
