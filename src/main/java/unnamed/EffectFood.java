/*
 * A food item with two variants, damage 0 and damage 1, and both are listed for the creative tab.
 * Damage 0 behaves as a normal food that feeds through the superclass. Any positive damage makes
 * it edible, reports SPECIAL as its result, and grants extra effects in place of normal feeding.
 */
package unnamed;

import java.util.List;

public class EffectFood extends FoodItem {


    public EffectFood(int amount, float saturation, boolean isWolfFood) {
        super(amount, saturation, isWolfFood);
        this.setAlwaysEdible(true);
    }

    @Override
    public boolean isEdible(AdventureBlockData stack) {
        if (stack.getDamage()>0) {
            return true;
        }
        return false;
    }

    @Override
    public Result getResult(AdventureBlockData stack) {
        return stack.getDamage()==0?Result.NORMAL:Result.SPECIAL;
    }

    @Override
    protected void onFoodEaten(AdventureBlockData stack, World worldIn, EntityPlayer player) {
        // Effects are added only when worldIn is not remote, while the superclass call below runs
        // on either side.
        if (!worldIn.isRemote) {
            player.addPotionEffect(new PotionEffect(Potion.ABSORPTION.id, 2400, 0));
        }
        // A positive damage value replaces normal feeding: super.onFoodEaten is skipped, so only
        // the potion effects apply.
        if (stack.getDamage()>0) {
            if (!worldIn.isRemote) {
                player.addPotionEffect(new PotionEffect(Potion.REGENERATION.id, 600, 4));
                player.addPotionEffect(new PotionEffect(Potion.RESISTANCE.id, 6000, 0));
                player.addPotionEffect(new PotionEffect(Potion.FIRE_RESISTANCE.id, 6000, 0));
            }
        } else {
            super.onFoodEaten(stack, worldIn, player);
        }
    }

    @Override
    public void getSubItems(Item itemIn, CreativeTab tab, List<AdventureBlockData> subItems) {
        subItems.add(new AdventureBlockData(itemIn, 1, 0));
        subItems.add(new AdventureBlockData(itemIn, 1, 1));
    }

}
