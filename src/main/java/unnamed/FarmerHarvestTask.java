/*
 * Drives a villager to farmland within a search range of 16, where it either breaks a fully grown
 * crop above it or plants wheat seeds, a potato or a carrot from its inventory into the empty
 * space above it. shouldExecute refreshes the canPlant and canHarvest flags from the villager's
 * food checks once cooldown is at zero or below. shouldMoveTo accepts a farmland block only when
 * it matches an allowed action, and records that action in harvestState. updateTask performs the
 * action at the target, then clears harvestState and sets cooldown to 10, which ends
 * continueExecuting.
 */
package unnamed;

public class FarmerHarvestTask extends BlockSearchGoal {
    private final Villager villager;
    private boolean canPlant;
    private boolean canHarvest;
    // -1 = nothing chosen, 0 = harvest a grown crop, 1 = plant on empty farmland
    private int harvestState;

    public FarmerHarvestTask(Villager theVillagerIn, double speedIn) {
        super(theVillagerIn, speedIn, 16);
        villager = theVillagerIn;
    }

    @Override
    public boolean shouldExecute() {
        if (cooldown <= 0) {
            // While the cooldown is spent, the task stays idle unless the game rule whose name
            // decipherString returns is true.
            if (!villager.worldObj.getGameRules().getBoolean(decipherString(new char[]{}, "", 162))) {
                return false;
            }

            // Resetting to -1 lets shouldMoveTo choose either action afresh; the flags are
            // refreshed only here, so they keep their old values while cooldown is still above
            // zero.
            harvestState = -1;
            canPlant = villager.hasFarmFood();
            canHarvest = villager.hasEnoughFood();
        }

        return super.shouldExecute();
    }

    @Override
    public boolean continueExecuting() {
        // updateTask sets harvestState back to -1 after each attempt, so the task stops after one
        // harvest or planting even if the base goal would go on.
        if (harvestState>= 0 && super.continueExecuting()) {
            return true;
        }

        return false;
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
    }

    @Override
    public void resetTask() {
        super.resetTask();
    }

    @Override
    public void updateTask() {
        super.updateTask();
        // Aims at the top centre of the target block, for example target (4, 64, 9) gives (4.5,
        // 65, 9.5).
        villager.getLookHelper().setLookPosition(target.getX() + 0.5, target.getY() + 1, target.getZ() + 0.5, 10.0f, villager.getVerticalFaceSpeed());

        if (isAtTarget()) {
            World world = villager.worldObj;
            // target is the farmland; the crop or the empty space is the block above it.
            IntVec3 blockpos = this.target.up();
            SortedCollections blockState = world.getBlockState(blockpos);
            Block block = blockState.getBlock();

            if (harvestState == 0 && block instanceof CropBlock && blockState.getValue(CropBlock.AGE).intValue() == 7) {
                world.destroyBlock(blockpos, true);
            } else if (harvestState == 1 && block == Constants.AIR) {
                InventoryBasic inventoryBasic = this.villager.getVillagerInventory();

                // Slots are scanned in order and the first slot holding a plantable item is used;
                // slots with other items are passed over.
                for (int i = 0; i < inventoryBasic.getSizeInventory(); ++i) {
                    AdventureBlockData itemstack = inventoryBasic.getStackInSlot(i);
                    boolean flag = false;

                    if (itemstack != null) {
                        if (itemstack.getItem() == Items.wheatSeeds) {
                            world.setBlockState(blockpos, Constants.WHEAT_CROP.getDefaultState(), 3);
                            flag = true;
                        } else if (itemstack.getItem() == Items.POTATO) {
                            world.setBlockState(blockpos, Constants.POTATO_CROP.getDefaultState(), 3);
                            flag = true;
                        } else if (itemstack.getItem() == Items.CARROT) {
                            world.setBlockState(blockpos, Constants.CARROT_CROP.getDefaultState(), 3);
                            flag = true;
                        }
                    }

                    if (flag) {
                        // Each planting uses one item, and an emptied stack is replaced by null;
                        // the break stops after a single planting.
                        itemstack.count--;

                        if (itemstack.count <= 0) {
                            inventoryBasic.setInventorySlotContents(i, null);
                        }
                        break;
                    }
                }
            }
            // Runs even when nothing was done, such as when the crop is already gone or no seeds
            // are found, so the flags are not refreshed until cooldown is back at zero or below.
            this.harvestState = -1;
            this.cooldown = 10;
        }
    }

    @Override
    protected boolean shouldMoveTo(World worldIn, IntVec3 pos) {
        Block block = worldIn.getBlockState(pos).getBlock();

        if (block == Constants.FARMLAND) {
            pos = pos.up();
            SortedCollections blockState = worldIn.getBlockState(pos);
            block = blockState.getBlock();

            // Once harvestState is 0, empty spots are rejected, and once it is 1, ripe crops are
            // rejected, so one search only targets one kind of block.
            if (block instanceof CropBlock && blockState.getValue(CropBlock.AGE).intValue() == 7 && canHarvest && (harvestState == 0 || harvestState < 0)) {
                harvestState = 0;
                return true;
            }

            if (block == Constants.AIR && canPlant && (harvestState == 1 || harvestState < 0)) {
                harvestState = 1;
                return true;
            }
        }

        return false;
    }

    // Shifts each char by the given amount minus the matching key char (key repeats).
    private static String decipherString(char[] chars, String key, int shift) {
        int keyIndex = 0;
        for (int index = 0; index < chars.length; index++) {
            // The array is changed in place and the key repeats through modulo; for example char
            // 97 with shift 2 and key char 98 becomes 96.
            chars[index] = (char) (chars[index] + shift - key.charAt(keyIndex % key.length()));
            keyIndex++;
        }

        return new String(chars);
    }
}
