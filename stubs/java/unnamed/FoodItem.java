// Stand-in for the game's food item (engine class not in this program): heals and feeds the player who eats it.
package unnamed;

public class FoodItem extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;
    private boolean alwaysEdible;

    public FoodItem(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
        this.isWolfsFavoriteMeat = isWolfFood;
    }

    public FoodItem setAlwaysEdible(boolean alwaysEdible) {
        this.alwaysEdible = alwaysEdible;
        return this;
    }

    /** Whether the stack may be eaten with a full hunger bar. */
    public boolean isEdible(AdventureBlockData stack) {
        return this.alwaysEdible;
    }

    public int getHealAmount(AdventureBlockData stack) {
        return this.healAmount;
    }

    public float getSaturationModifier(AdventureBlockData stack) {
        return this.saturationModifier;
    }

    public boolean isWolfsFavoriteMeat() {
        return this.isWolfsFavoriteMeat;
    }

    @Override
    public EnumAction getItemUseAction(AdventureBlockData stack) {
        return EnumAction.EAT;
    }

    @Override
    public AdventureBlockData onItemUseFinish(AdventureBlockData stack, World worldIn, EntityPlayer playerIn) {
        --stack.count;
        // This heals health directly, whereas the game's food fills the hunger bar and saturation
        // instead.
        playerIn.heal((float) this.getHealAmount(stack));
        this.onFoodEaten(stack, worldIn, playerIn);
        return stack;
    }

    /** After eating: the plain food adds nothing more. */
    protected void onFoodEaten(AdventureBlockData stack, World worldIn, EntityPlayer player) {
    }
}
