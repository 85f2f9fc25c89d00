package unnamed;

import com.google.common.base.Function;

public class DoublePlantBlockItem extends BlockItemNamed {
    public DoublePlantBlockItem(Block block, Block block2, Function<AdventureBlockData, String> nameFunction) {
        super(block, block2, nameFunction);
    }

    @Override
    public int getColorFromItemStack(AdventureBlockData stack, int renderPass) {
        BlockDoublePlant.EnumPlantType plantType = BlockDoublePlant.EnumPlantType.byMetadata(stack.getMetadata());

        if (plantType == BlockDoublePlant.EnumPlantType.GRASS || plantType == BlockDoublePlant.EnumPlantType.FERN) {
            return GrassColorizer.getGrassColor(0.5D, 1.0D);
        } else {
            return super.getColorFromItemStack(stack, renderPass);
        }
    }
}
