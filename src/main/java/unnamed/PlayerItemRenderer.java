/*
 * Holds a player's ItemRenderGroup models and renders each of them only once initialized is true;
 * ConfigDownloadCallback sets that flag after parsing.
 */
package unnamed;

public class PlayerItemRenderer
{
    private ItemRenderGroup[] playerItemModels = new ItemRenderGroup[0];
    private boolean initialized = false;

    public void renderPlayerItems(ModelBiped model, AbstractClientPlayer player, float partialTicks, float scale)
    {
        if (!this.initialized)
        {
            return;
        }
        else
        {
            // Models render in the order they were added.
            for (int i = 0; i < this.playerItemModels.length; ++i)
            {
                ItemRenderGroup playerItemModel = this.playerItemModels[i];
                playerItemModel.render(model, player, partialTicks, scale);
            }
        }
    }

    public boolean isInitialized()
    {
        return this.initialized;
    }

    public void setInitialized(boolean value)
    {
        this.initialized = value;
    }

    public ItemRenderGroup[] getItemModels()
    {
        return this.playerItemModels;
    }

    public void addPlayerItemModel(ItemRenderGroup playerItemModel)
    {
        // The field is replaced by the array that ArrayHelper.append returns on each call.
        this.playerItemModels = (ItemRenderGroup[])ArrayHelper.append(this.playerItemModels, playerItemModel);
    }
}
