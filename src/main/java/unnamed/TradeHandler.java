/*
 * Declares the trading contract: the customer, the recipe list per player, using an offer,
 * checking a selling item and a display name.
 */
package unnamed;

public interface TradeHandler {
    void setCustomer(EntityPlayer player);

    EntityPlayer getCustomer();

    RecipeList getRecipes(EntityPlayer player);

    void setRecipes(RecipeList recipeList);

    void useRecipe(TradeOffer recipe);

    void verifySellingItem(AdventureBlockData stack);

	ChatComponent getDisplayName();
}
