/*
 * Places a hanging entity, of the class given to the constructor, against the side face of a
 * clicked block. onItemUse rejects top and bottom faces, checks edit permission on the adjacent
 * position, and builds the entity with createEntity. If the entity exists and its position is
 * valid, it spawns it in a non-remote world and uses up one item.
 */
package unnamed;

public class ItemHanging extends Item {
    private final Class<? extends HangingEntity> entityClass;

    public ItemHanging(Class<? extends HangingEntity> entityClass) {
        this.entityClass = entityClass;
        this.setCreativeTab(CreativeTab.DECORATIONS);
    }

    @Override
    public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, World worldIn, IntVec3 pos, EnumFacing side, float hitX, float hitY, float hitZ) {
        // Only horizontal faces are accepted; the floor and the ceiling are refused.
        if (side == EnumFacing.DOWN) {
            return false;
        } else if (side == EnumFacing.UP) {
            return false;
        } else {
            IntVec3 blockPos = pos.offset(side);

            if (!playerIn.canPlayerEdit(blockPos, side, stack)) {
                return false;
            } else {
                HangingEntity entityHanging = this.createEntity(worldIn, blockPos, side);

                // The stack shrinks on both sides once placement is valid. The method still
                // returns true when the entity is null or badly placed.
                if (entityHanging != null && entityHanging.isValidPosition()) {
                    if (!worldIn.isRemote) {
                        worldIn.spawnEntityInWorld(entityHanging);
                    }

                    stack.count--;
                }

                return true;
            }
        }
    }

    private HangingEntity createEntity(World worldIn, IntVec3 pos, EnumFacing clickedSide) {
        // Any class other than EntityPainting or ItemFrame yields null, so no entity is spawned.
        return this.entityClass == EntityPainting.class ? new EntityPainting(worldIn, pos, clickedSide) : (this.entityClass == ItemFrame.class ? new ItemFrame(worldIn, pos, clickedSide) : null);
    }
}
