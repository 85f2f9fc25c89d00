/*
 * Keeps one customer, an optional display name and a recipe list for trading, and builds a
 * merchant inventory tied to both the customer and itself. Recipes come back exactly as last
 * stored, and using an offer raises that offer's own use count.
 */
package unnamed;

public class SimpleTradeHandler implements TradeHandler {
    private MerchantInventory merchantInventory;
    private EntityPlayer customer;
    private RecipeList offers;
    private ChatComponent displayName;

    public SimpleTradeHandler(EntityPlayer customerIn, ChatComponent displayNameIn) {
        customer = customerIn;
        displayName = displayNameIn;
        merchantInventory = new MerchantInventory(customerIn, this);
    }

	@Override
	public EntityPlayer getCustomer() {
		return customer;
	}

	@Override
	public void setCustomer(EntityPlayer player) {

	}

	@Override
	public RecipeList getRecipes(
			EntityPlayer player) {
		// Returns the list last passed to setRecipes whatever the player is, or null if none has
		// been set yet.
		return offers;
	}

	@Override
	public void setRecipes(
			RecipeList recipeList) {
		offers = recipeList;

	}

	@Override
	public void useRecipe(
			TradeOffer recipe) {
	     recipe.incrementUses();
	}

	@Override
	public void verifySellingItem(
			AdventureBlockData stack) {
	}

	@Override
	public ChatComponent getDisplayName() {
		// Without a display name, it returns a new FormattedText built from decodeString instead
		// of null.
		return this.displayName != null ? this.displayName : new FormattedText(decodeString(new char[]{}, "", 205));
	}

	/**
	 * Decodes a string by shifting each char by the offset minus the matching key char.
	 */
	private static String decodeString(char[] chars, String key, int offset) {
		int keyIndex=0;
		for(int i=0;i<chars.length;i++) {
			chars[i]=(char) (chars[i]+offset-key.charAt(keyIndex%key.length()));
			keyIndex++;
		}
		return new String(chars);
	}

	
}
