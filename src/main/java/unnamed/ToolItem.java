/*
 * A damageable, unstackable tool whose stats all come from its ToolMaterial: durability, mining
 * efficiency, enchantability, repair item and extra attack damage. Blocks in the given set are
 * mined at the material's efficiency and all others at speed 1. Hitting an entity costs 2
 * durability, and breaking a block of nonzero hardness costs 1. The combined attack damage is
 * exposed through the default attribute modifiers.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

public class ToolItem extends Item {
    /**
     * Only membership is checked here; the set passed in is kept by reference.
     */
    private Set<Block> effectiveBlocks;

    /**
     * The default of 4 is always replaced by the material's efficiency in the constructor.
     */
    protected float effectiveMultiplier = 4F;
    public float totalDamage;

    protected ToolMaterial material;

    protected ToolItem(float attackDamage, ToolMaterial material, Set<Block> effectiveBlocks) {
        this.material = material;
        this.effectiveBlocks = effectiveBlocks;
        this.maxStackSize = 1;
        this.setMaxDamage(material.getDurability());
        this.effectiveMultiplier = material.getEfficiency();
        // For example, a base of 3 with a material attack damage of 2 gives a total of 5, which is
        // the value later placed in the attack-damage modifier.
        this.totalDamage = attackDamage + material.getAttackDamage();
        this.setCreativeTab(CreativeTab.TOOLS);
    }

    @Override
    public float getDestroySpeed(AdventureBlockData stack, Block block) {
        return this.effectiveBlocks.contains(block) ? this.effectiveMultiplier : 1;
    }

    @Override
    public boolean hitEntity(AdventureBlockData stack, LivingEntity target, LivingEntity attacker) {
        stack.damageItem(2, attacker);
        return true;
    }

    @Override
    public boolean onBlockDestroyed(AdventureBlockData stack, World worldIn, Block blockIn, IntVec3 pos, LivingEntity playerIn) {
        // Instant-break blocks with zero hardness do not wear the tool.
        if (blockIn.getBlockHardness(worldIn, pos) != 0.0) stack.damageItem(1, playerIn);
        return true;
    }

    @Override
    public boolean canHarvest() {
        return true;
    }

    public ToolMaterial getMaterial() {
        return this.material;
    }

    @Override
    public int getItemEnchantability() {
        return this.material.getEnchantability();
    }

    public String getMaterialName() {
        return this.material.toString();
    }

    @Override
    public boolean getIsRepairable(AdventureBlockData toRepair, AdventureBlockData repair) {
        // The repair item is compared by identity; any other item is left to the parent's rule.
        if (this.material.getRepairItem() == repair.getItem()) {
            return true;
        }

        return super.getIsRepairable(toRepair, repair);
    }

    @Override
    public Multimap<String, AttributeModifier> getDefaultAttributeModifiers() {
        Multimap<String, AttributeModifier> multimap = super.getDefaultAttributeModifiers();

        // The multimap from the parent is changed and returned, and the modifier adds totalDamage
        // with operation 0.
        multimap.put(AttributeUtil.attackDamage.getName(),
                new AttributeModifier(ATTACK_DAMAGE_MODIFIER,
                        decrypt(new char[]{},"", 233),
                        this.totalDamage, 0));

        return multimap;
    }

    // Shifts each char by the offset minus the matching key char.
    private static String decrypt(char[] chars, String key, int offset){
        // Same char-shifting helper as in the other tool class; char i is paired with key char i %
        // key.length().
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++){
            chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }
}
