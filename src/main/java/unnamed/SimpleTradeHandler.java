package unnamed;

public class SimpleTradeHandler implements TradeHandler {
    private MerchantInventory helper;
    private EntityPlayer customer;
    private RecipeList offers;
    private ChatComponent tradeContainer;

    public SimpleTradeHandler(EntityPlayer customerIn, ChatComponent tradeContainerIn) {
        customer = customerIn;
        tradeContainer = tradeContainerIn;
        helper = new MerchantInventory(customerIn, this);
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
		return this.tradeContainer != null ? this.tradeContainer : new FormattedText(decodeString(new char[]{}, "", 205));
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
