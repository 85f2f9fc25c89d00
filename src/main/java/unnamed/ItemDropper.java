/*
 * Spills every non-empty stack of an inventory into the world as item entities, placed at a block
 * position or at an entity's coordinates. Each stack gets one random offset and is split into
 * entities of 10 to 30 items, each pushed with a small random velocity.
 */
package unnamed;

import java.util.Random;

public class ItemDropper {

    private static final Random random = new Random();

    public static void dropInventory(World worldIn, IntVec3 pos, IInventory inventory) {
        dropInventory(worldIn, pos.getX(), pos.getY(), pos.getZ(), inventory);
    }

    public static void dropInventory(World worldIn, Entity entity, IInventory inventory) {
        dropInventory(worldIn, entity.posX, entity.posY, entity.posZ, inventory);
    }

    private static void dropInventory(World worldIn, double x, double y, double z, IInventory inventory) {
        for (int i = 0; i < inventory.getSizeInventory(); ++i) {
            AdventureBlockData itemstack = inventory.getStackInSlot(i);

            if (itemstack != null) {
                dropItemStack(worldIn, x, y, z, itemstack);
            }
        }
    }

    private static void dropItemStack(World worldIn, double x, double y, double z, AdventureBlockData stack) {
        // Offsets fall in [0.1, 0.9), keeping every piece of a stack inside the one block.
        float f = random.nextFloat() * 0.8F + 0.1F;
        float f1 = random.nextFloat() * 0.8F + 0.1F;
        float f2 = random.nextFloat() * 0.8F + 0.1F;

        while (stack.count > 0) {
            // nextInt(21) + 10 yields 10 to 30; for a count of 45, a pick of 30 leaves 15, and the
            // next pick is capped at 15.
            int i = random.nextInt(21) + 10;

            if (i > stack.count) {
                i = stack.count;
            }

            // This empties the inventory's own stack object, ending at count 0.
            stack.count -= i;
            EntityItem entityitem = new EntityItem(worldIn, x + f, y + f1, z + f2, new AdventureBlockData(stack.getItem(), i, stack.getMetadata()));

            if (stack.hasTagCompound()) {
                // Each piece gets the result of copy() rather than the source stack's tag object.
                entityitem.getItem().setTagCompound((CompoundTag) stack.getTagCompound().copy());
            }

            float f3 = 0.05F;
            entityitem.motionX = random.nextGaussian() * f3;
            // The 0.2 added to Y biases every piece upward, on top of the Gaussian spread scaled
            // by 0.05.
            entityitem.motionY = random.nextGaussian() * f3 + 0.20000000298023224;
            entityitem.motionZ = random.nextGaussian() * f3;
            worldIn.spawnEntityInWorld(entityitem);
        }
    }

}
