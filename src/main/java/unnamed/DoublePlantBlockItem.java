/*
 * Item form of a double plant that tints the grass and fern variants with one fixed grass colour
 * and leaves every other variant to the parent's colouring.
 */
package unnamed;

import com.google.common.base.Function;

public class DoublePlantBlockItem extends BlockItemNamed {
    public DoublePlantBlockItem(Block block, Block otherBlock, Function<AdventureBlockData, String> nameFunction) {
        super(block, otherBlock, nameFunction);
    }

    @Override
    public int getColorFromItemStack(AdventureBlockData stack, int renderPass) {
        // The stack's metadata picks the plant type; the grass colour is taken at fixed
        // temperature 0.5 and humidity 1.0, so the tint does not depend on where the item is.
        DoublePlantBlock.PlantType plantType = DoublePlantBlock.PlantType.byMeta(stack.getMetadata());

        if (plantType == DoublePlantBlock.PlantType.GRASS || plantType == DoublePlantBlock.PlantType.FERN) {
            return ColorizerGrass.getGrassColor(0.5D, 1.0D);
        } else {
            return super.getColorFromItemStack(stack, renderPass);
        }
    }
}
