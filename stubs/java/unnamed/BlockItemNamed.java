// Stand-in for the game's item of a block with variants (engine class not in this program): the stack's damage is the variant; its name is the variant's.
package unnamed;

import com.google.common.base.Function;

public class BlockItemNamed extends ItemBlock {
    protected final Block otherBlock;
    protected final Function<AdventureBlockData, String> nameFunction;

    public BlockItemNamed(Block block, Block otherBlock, Function<AdventureBlockData, String> nameFunction) {
        super(block);
        this.otherBlock = otherBlock;
        this.nameFunction = nameFunction;
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }

    public BlockItemNamed(Block block, Block otherBlock, final String[] names) {
        this(block, otherBlock, new Function<AdventureBlockData, String>() {
            @Override
            public String apply(AdventureBlockData stack) {
                int i = stack.getMetadata();
                return names[i < 0 || i >= names.length ? 0 : i];
            }
        });
    }

    @Override
    public int getMetadata(int damage) {
        return damage;
    }

    @Override
    public String getUnlocalizedName(AdventureBlockData stack) {
        return this.getUnlocalizedNameBase() + "." + this.nameFunction.apply(stack);
    }
}
