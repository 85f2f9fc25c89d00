package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class RecipeList extends ArrayList<TradeOffer> {
    public RecipeList() {
    }

    public RecipeList(CompoundTag compound) {
        readFromNbt(compound);
    }

    /**
     * Gets the right recipe for the given ItemStacks
     *
     * @param buyItem    The input item in a recipe
     * @param secondItem The (optional) secondary input item in the recipe
     * @param index      The (optional) index in the list to speed up processing
     */
    public TradeOffer findRecipe(AdventureBlockData buyItem, AdventureBlockData secondItem, int index) {
        if (index > 0 && index < size()) {
            TradeOffer recipe = get(index);
            return itemsMatch(buyItem, recipe.getFirstBuyItem()) && (secondItem == null && !recipe.hasSecondBuyItem() || recipe.hasSecondBuyItem() && itemsMatch(secondItem, recipe.getSecondBuyItem())) && buyItem.count >= recipe.getFirstBuyItem().count && (!recipe.hasSecondBuyItem() || secondItem.count >= recipe.getSecondBuyItem().count) ? recipe : null;
        }
        for (int i = 0; i < size(); i++) {
            TradeOffer recipe = get(i);
            if (itemsMatch(buyItem, recipe.getFirstBuyItem()) && buyItem.count >= recipe.getFirstBuyItem().count && (!recipe.hasSecondBuyItem() && secondItem == null || recipe.hasSecondBuyItem() && itemsMatch(secondItem, recipe.getSecondBuyItem()) && secondItem.count >= recipe.getSecondBuyItem().count)) {
                return recipe;
            }
        }
        return null;
    }

    /**
     * Determine if two ItemStacks match for trades.
     */
    private boolean itemsMatch(AdventureBlockData stack, AdventureBlockData other) {
        if (AdventureBlockData.isSameItem(stack, other) && (!other.hasTagCompound() || stack.hasTagCompound()
                && NbtUtil.tagsEqual(other.getTagCompound(), stack.getTagCompound(), false))) {
            return true;
        }
        return false;
    }

    /**
     * Writes the RecipeList over the provided PacketBuffer
     *
     * @param buffer The buffer that will receive the RecipeList
     */
    public void writeToBuffer(PacketBuffer buffer) {
        buffer.writeByte((byte) (size() & 255));
        for (int i = 0; i < size(); ++i) {
            TradeOffer recipe = get(i);
            buffer.writeItemStack(recipe.getFirstBuyItem());
            buffer.writeItemStack(recipe.getSellItem());
            AdventureBlockData secondBuyItem = recipe.getSecondBuyItem();
            buffer.writeBoolean(secondBuyItem != null);
            if (secondBuyItem != null) {
                buffer.writeItemStack(secondBuyItem);
            }
            buffer.writeBoolean(recipe.hasReachedMaxUses());
            buffer.writeInt(recipe.getUses());
            buffer.writeInt(recipe.getMaxUses());
        }
    }

    /**
     * Creates a new RecipeList by parsing the data provided by the input PacketBuffer
     *
     * @param buffer The buffer that contains all the data for the recipe list the be created
     * @return the newly created RecipeList with the read data from the PacketBuffer
     * @throws IOException
     */
    public static RecipeList readFromBuffer(PacketBuffer buffer) throws IOException {
        RecipeList recipeList = new RecipeList();
        int count = buffer.readByte() & 255;
        for (int i = 0; i < count; ++i) {
            AdventureBlockData firstBuyItem = buffer.readItemStack();
            AdventureBlockData sellItem = buffer.readItemStack();
            AdventureBlockData secondBuyItem = null;
            if (buffer.readBoolean()) {
                secondBuyItem = buffer.readItemStack();
            }
            boolean atMax = buffer.readBoolean();
            int uses = buffer.readInt();
            int maxUses = buffer.readInt();
            TradeOffer recipe = new TradeOffer(firstBuyItem, secondBuyItem, sellItem, uses, maxUses);
            if (atMax) {
                recipe.setUsesToMax();
            }

            recipeList.add(recipe);
        }

        return recipeList;
    }

    /**
     * Loads and adds the RecipeList from the CompoundTag
     *
     * @param compound The CompoundTag to read the RecipeList from
     */
    public void readFromNbt(CompoundTag compound) {
        ListTag tagList = compound.getList(decodeString(new char[] {},
                "", 222), 10);
        for (int i = 0; i < tagList.size(); ++i) {
            CompoundTag tag = tagList.getCompound(i);
            add(new TradeOffer(tag));
        }
    }

    /**
     * Writes the RecipeList to a new CompoundTag
     *
     * @return the newly created CompoundTag with all RecipeList data in it
     */
    public CompoundTag writeToNbt() {
        CompoundTag tag = new CompoundTag();
        ListTag tagList = new ListTag();

        for (int i = 0; i < size(); ++i) {
            TradeOffer recipe = get(i);
            tagList.add(recipe.writeToTag());
        }
        tag.put(decodeString(new char[] {},
                "", 222), tagList);
        return tag;
    }

    private static String decodeString(char[] input, String key, int offset) {
        int keyIndex = 0;

        for (int i = 0; i < input.length; ++i) {
            input[i] = (char) (input[i] + offset - key.charAt(keyIndex % key.length()));
            ++keyIndex;
        }
        return new String(input);
    }
}
