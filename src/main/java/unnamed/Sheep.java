/*
 * Models a sheep mob whose fleece color and sheared state share one synced data-watcher byte at
 * index 16, which is read and written only through the four color and sheared accessors. Shearing
 * in processInteract sets the sheared bit and drops wool, and eatGrassBonus clears it again. The
 * grass-eating animation runs off eatTimer: updateAITasks copies it from the eat-grass task,
 * status 10 restarts it, and the client counts it down. The two head-pose methods turn eatTimer
 * into model values. A lamb's color comes from feeding both parents' dyes through a private 2x1
 * crafting grid.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

public class Sheep extends AbstractBat
{
    /** Holds the RGB table of the sheep colors */
    private static final Map<Enchantment2, float[]> fleeceColors = Maps.<Enchantment2, float[]>newEnumMap(Enchantment2.class);
    /**
     * A 2x1 crafting grid used only by getDyeColorMix to look up the dye-mixing recipe; its
     * container refuses every player, so it is never opened as a screen.
     */
    private final GridInventory inventory = new GridInventory(new Container()
    {
        /**
         * Determines whether supplied player can use this container
         */
        @Override
        public boolean canInteractWith(EntityPlayer playerIn)
        {
            return false;
        }
    }, 2, 1);
    /**
     * Grass eating animation timer. Copied from the eat grass task on the server, set to 40 by status 10 and
     * counted down each tick on the client.
     */
    private int eatTimer;
    /**
     * Kept as a field so updateAITasks can read the task's timer after the task is registered with
     * the goal selector.
     */
    private EatGrassTask eatGrassAI;

    /**
     * Returns the RGB triple from the static table, or null for a color that was never put into
     * it.
     */
    public static float[] getFleeceColorRgb(Enchantment2 dyeColor)
    {
        return fleeceColors.get(dyeColor);
    }

    public Sheep(World worldIn)
    {
        super(worldIn);
        // The task must exist before it is added at priority 5 below.
        this.eatGrassAI = new EatGrassTask(this);
        this.setSize(0.9F, 1.3F);
        ((PathNavigateGround2)this.getNavigator()).setAvoidsWater(true);
        this.goalSelector.addTask(0, new AnimalRestTask(this));
        this.goalSelector.addTask(1, new AttackGoal(this, 1.25D));
        this.goalSelector.addTask(2, new BreedAnimalTask(this, 1.0D));
        this.goalSelector.addTask(3, new TemptGoal(this, 1.1D, Items.wheat, false));
        this.goalSelector.addTask(4, new FollowParentGoal(this, 1.1D));
        this.goalSelector.addTask(5, this.eatGrassAI);
        this.goalSelector.addTask(6, new WanderGoal(this, 1.0D));
        this.goalSelector.addTask(7, new WatchClosestGoal(this, EntityPlayer.class, 6.0F));
        this.goalSelector.addTask(8, new EntityAIRandomFlight(this));
        // Both slots are filled once here so that getDyeColorMix can later set damage on non-null
        // stacks instead of creating new ones.
        this.inventory.setInventorySlotContents(0, new AdventureBlockData(Items.dye, 1, 0));
        this.inventory.setInventorySlotContents(1, new AdventureBlockData(Items.dye, 1, 0));
    }

    /**
     * Copies the eat grass timer from the AI task.
     */
    @Override
    protected void updateAITasks()
    {
        // Taken before the tasks run, so on the server eatTimer is the task's timer from the
        // previous tick.
        this.eatTimer = this.eatGrassAI.getEatGrassTimer();
        super.updateAITasks();
    }

    @Override
    public void onLivingUpdate()
    {
        if (this.worldObj.isRemote)
        {
            // Clamped at zero so the head-pose methods fall back to their resting values once the
            // animation ends.
            this.eatTimer = Math.max(0, this.eatTimer - 1);
        }

        super.onLivingUpdate();
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(8.0D);
        this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.23000000417232513D);
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Bits 0-3 hold the fleece color metadata and bit 4 (value 16) is the sheared flag; 0
        // means color metadata 0, not sheared.
        this.dataWatcher.addObject(16, new Byte((byte)0));
    }

    /**
     * Drops the wool unless sheared, plus one to two pieces of meat (more with looting), cooked if burning.
     */
    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier)
    {
        if (!this.getSheared())
        {
            this.entityDropItem(new AdventureBlockData(Item.getItemFromBlock(Constants.wool), 1, this.getFleeceColor().getMetadata()), 0.0F);
        }

        // With looting 0 this is 1 or 2; with looting 2, nextInt(3) adds 0 to 2, giving 1 to 4.
        int i = this.rand.nextInt(2) + 1 + this.rand.nextInt(1 + lootingModifier);

        for (int j = 0; j < i; ++j)
        {
            // Checked for each piece, so every piece from one drop is either cooked or raw.
            if (this.isBurning())
            {
                this.dropItem(Items.cookedMutton, 1);
            }
            else
            {
                this.dropItem(Items.mutton, 1);
            }
        }
    }

    @Override
    protected Item getLootTable()
    {
        return Item.getItemFromBlock(Constants.wool);
    }

    /**
     * Status 10 starts the grass eating animation.
     */
    @Override
    public void handleStatusUpdate(byte id)
    {
        if (id == 10)
        {
            this.eatTimer = 40;
        }
        else
        {
            super.handleStatusUpdate(id);
        }
    }

    public float getHeadRotationPointY(float partialTicks)
    {
        // Lowers the head over the first four ticks, holds it at 1 and raises it over the last
        // four; with partialTicks 0, a timer of 38 gives -(38-40)/4 = 0.5 and a timer of 2 gives
        // 2/4 = 0.5.
        return this.eatTimer <= 0 ? 0.0F : (this.eatTimer >= 4 && this.eatTimer <= 36 ? 1.0F : (this.eatTimer < 4 ? ((float)this.eatTimer - partialTicks) / 4.0F : -((float)(this.eatTimer - 40) - partialTicks) / 4.0F));
    }

    public float getHeadRotationAngleX(float partialTicks)
    {
        if (this.eatTimer > 4 && this.eatTimer <= 36)
        {
            // f runs from 1 at timer 36 down to 1/32 at timer 5, so the sine term makes the head
            // bob around the pi/5 base angle while chewing.
            float f = ((float)(this.eatTimer - 4) - partialTicks) / 32.0F;
            return ((float)Math.PI / 5F) + 0.2199115F * MathHelper.sin(f * 28.7F);
        }
        else
        {
            // Outside the chewing window the head stays at pi/5 while the timer is still positive;
            // otherwise the entity pitch is converted from degrees to radians.
            return this.eatTimer > 0 ? ((float)Math.PI / 5F) : this.rotationPitch / (180F / (float)Math.PI);
        }
    }

    /**
     * Called when a player interacts with a mob. e.g. gets milk from a cow, gets into the saddle on a pig.
     */
    @Override
    public boolean processInteract(EntityPlayer player)
    {
        AdventureBlockData itemstack = player.inventory.getCurrentItem();

        // Lambs and sheep that are already sheared are ignored, and the result still comes from
        // the superclass call below.
        if (itemstack != null && itemstack.getItem() == Items.SHEARS && !this.getSheared() && !this.isChild())
        {
            // Only the server changes the sheared bit and spawns wool; the data watcher carries
            // the bit to clients.
            if (!this.worldObj.isRemote)
            {
                this.setSheared(true);
                // Drops 1 to 3 wool items, each given a small random upward and sideways push.
                int i = 1 + this.rand.nextInt(3);

                for (int j = 0; j < i; ++j)
                {
                    EntityItem entityItem = this.entityDropItem(new AdventureBlockData(Item.getItemFromBlock(Constants.wool), 1, this.getFleeceColor().getMetadata()), 1.0F);
                    entityItem.motionY += (double)(this.rand.nextFloat() * 0.05F);
                    entityItem.motionX += (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F);
                    entityItem.motionZ += (double)((this.rand.nextFloat() - this.rand.nextFloat()) * 0.1F);
                }
            }

            // Tool damage and the sound run on both sides, not only on the server.
            itemstack.damageItem(1, player);
            this.playSound(decodeString(new char[]{}, "", 208), 1.0F, 1.0F);
        }

        return super.processInteract(player);
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
        super.writeEntityToNBT(tagCompound);
        tagCompound.setBoolean(decodeString(new char[]{}, "", 198), this.getSheared());
        // The color is saved as its metadata number and read back with byMetadata, which keeps the
        // two methods symmetric.
        tagCompound.setByte(decodeString(new char[]{}, "", 129), (byte)this.getFleeceColor().getMetadata());
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tagCompund)
    {
        super.readEntityFromNBT(tagCompund);
        this.setSheared(tagCompund.getBoolean(decodeString(new char[]{}, "", 198)));
        // setFleeceColor masks the value to four bits, so a stored byte above 15 cannot disturb
        // the sheared bit.
        this.setFleeceColor(Enchantment2.byMetadata(tagCompund.getByte(decodeString(new char[]{}, "", 129))));
    }

    @Override
    protected String getLivingSound()
    {
        return decodeString(new char[]{}, "", 154);
    }

    @Override
    protected String getHurtSound()
    {
        return decodeString(new char[]{}, "", 154);
    }

    @Override
    protected String getDeathSound()
    {
        return decodeString(new char[]{}, "", 154);
    }

    @Override
    protected void playStepSound(IntVec3 pos, Block blockIn)
    {
        // Step sound is played at volume 0.15 with normal pitch.
        this.playSound(decodeString(new char[]{}, "", 231), 0.15F, 1.0F);
    }

    /**
     * returns this sheep's fleece color from the dataWatcher
     */
    public Enchantment2 getFleeceColor()
    {
        // Masks with 15 so the sheared bit is ignored.
        return Enchantment2.byMetadata(this.dataWatcher.getByte(16) & 15);
    }

    /**
     * sets this sheep's fleece color in the dataWatcher
     */
    public void setFleeceColor(Enchantment2 color)
    {
        byte b0 = this.dataWatcher.getByte(16);
        // Keeps the high four bits, including the sheared flag; with b0 = 0x13 and color 14, (0x13
        // & 0xF0) | 14 = 0x1E.
        this.dataWatcher.updateObject(16, (byte)(b0 & 240 | color.getMetadata() & 15));
    }

    /**
     * returns true if a sheeps wool has been sheared
     */
    public boolean getSheared()
    {
        // True when bit 4 (value 16) is set, whatever the color bits hold.
        return (this.dataWatcher.getByte(16) & 16) != 0;
    }

    /**
     * make a sheep sheared if set to true
     */
    public void setSheared(boolean sheared)
    {
        byte b0 = this.dataWatcher.getByte(16);

        if (sheared)
        {
            this.dataWatcher.updateObject(16, (byte)(b0 | 16));
        }
        else
        {
            // -17 is every bit except 16, so 0x1E becomes 0x0E and the color bits stay as they
            // were.
            this.dataWatcher.updateObject(16, (byte)(b0 & -17));
        }
    }

    /**
     * Chooses a "vanilla" sheep color based on the provided random.
     */
    public static Enchantment2 getRandomSheepColor(Random random)
    {
        int i = random.nextInt(100);
        // Of 100 rolls, 0-4 give black, 5-9 gray, 10-14 light gray and 15-17 brown; the other 82
        // give pink with a 1 in 500 chance and white otherwise.
        return i < 5 ? Enchantment2.BLACK : (i < 10 ? Enchantment2.GRAY : (i < 15 ? Enchantment2.LIGHT_GRAY : (i < 18 ? Enchantment2.BROWN : (random.nextInt(500) == 0 ? Enchantment2.PINK : Enchantment2.WHITE))));
    }

    public Sheep createChildSheep(AgeableCreature ageable)
    {
        // The mate must be a Sheep, or this cast throws ClassCastException.
        Sheep sheep = (Sheep)ageable;
        Sheep sheep1 = new Sheep(this.worldObj);
        sheep1.setFleeceColor(this.getDyeColorMix(this, sheep));
        return sheep1;
    }

    /**
     * Regrows the fleece; a lamb also grows a little.
     */
    @Override
    public void eatGrassBonus()
    {
        this.setSheared(false);

        // Only lambs gain growth; an adult just regrows its fleece.
        if (this.isChild())
        {
            this.addGrowth(60);
        }
    }

    @Override
    public MarkerInterface onInitialSpawn(DifficultyInstance difficulty, MarkerInterface livingdata)
    {
        livingdata = super.onInitialSpawn(difficulty, livingdata);
        // Uses the world's random source, replacing whatever color the sheep had before spawning.
        this.setFleeceColor(getRandomSheepColor(this.worldObj.rand));
        return livingdata;
    }

    /**
     * Mixes the parents' dyes to get the lamb's color; if they don't mix, one parent's color is picked at random.
     */
    private Enchantment2 getDyeColorMix(AbstractBat father, AbstractBat mother)
    {
        int i = ((Sheep)father).getFleeceColor().getDyeDamage();
        int j = ((Sheep)mother).getFleeceColor().getDyeDamage();
        // Overwrites the damage of the shared seeded stacks, so each call reuses the same two
        // stacks.
        this.inventory.getStackInSlot(0).setDamage(i);
        this.inventory.getStackInSlot(1).setDamage(j);
        // The recipe lookup uses the father's world, while the random fallback below uses this
        // sheep's world.
        AdventureBlockData itemstack = RecipeManager.getInstance().findMatchingRecipe(this.inventory, ((Sheep)father).worldObj);
        int k;

        // Only a dye result counts as a mix; no match or a non-dye result falls back to one
        // parent's color.
        if (itemstack != null && itemstack.getItem() == Items.dye)
        {
            k = itemstack.getMetadata();
        }
        else
        {
            k = this.worldObj.rand.nextBoolean() ? i : j;
        }

        // k is a dye damage value, so it is converted with byDyeDamage rather than byMetadata.
        return Enchantment2.byDyeDamage(k);
    }

    @Override
    public float getEyeHeight()
    {
        // With the 1.3 height set in the constructor this gives 1.235.
        return 0.95F * this.height;
    }

    @Override
    public AgeableCreature createChild(AgeableCreature i)
    {
        // Delegates so breeding code receives a Sheep typed as AgeableCreature.
        return this.createChildSheep(i);
    }

    /**
     * Shifts each char in place by the seed minus the key char at the same position, cycling
     * through the key, then builds a String from the changed array.
     */
    private static String decodeString(char[] charArray, String key, int seed) {
        String decoded;

        int decodeKeyCounter = 0;
        for (int i = 0; i < charArray.length; i++) {
            char encodedChar = charArray[i];
            encodedChar += seed - key.charAt(decodeKeyCounter % (key.length()));
            charArray[i] = encodedChar;
            decodeKeyCounter ++;
        }

        decoded = new String(charArray);
        return decoded;
    }

    static {
        // Static initializers run in textual order, so the map created in the field declaration
        // already exists here; all 16 colors get an RGB triple with values between 0 and 1.
        fleeceColors.put(Enchantment2.WHITE, new float[] {1.0F, 1.0F, 1.0F});
        fleeceColors.put(Enchantment2.ORANGE, new float[] {0.85F, 0.5F, 0.2F});
        fleeceColors.put(Enchantment2.MAGENTA, new float[] {0.7F, 0.3F, 0.85F});
        fleeceColors.put(Enchantment2.LIGHT_BLUE, new float[] {0.4F, 0.6F, 0.85F});
        fleeceColors.put(Enchantment2.YELLOW, new float[] {0.9F, 0.9F, 0.2F});
        fleeceColors.put(Enchantment2.LIME, new float[] {0.5F, 0.8F, 0.1F});
        fleeceColors.put(Enchantment2.PINK, new float[] {0.95F, 0.5F, 0.65F});
        fleeceColors.put(Enchantment2.GRAY, new float[] {0.3F, 0.3F, 0.3F});
        fleeceColors.put(Enchantment2.LIGHT_GRAY, new float[] {0.6F, 0.6F, 0.6F});
        fleeceColors.put(Enchantment2.CYAN, new float[] {0.3F, 0.5F, 0.6F});
        fleeceColors.put(Enchantment2.PURPLE, new float[] {0.5F, 0.25F, 0.7F});
        fleeceColors.put(Enchantment2.BLUE, new float[] {0.2F, 0.3F, 0.7F});
        fleeceColors.put(Enchantment2.BROWN, new float[] {0.4F, 0.3F, 0.2F});
        fleeceColors.put(Enchantment2.GREEN, new float[] {0.4F, 0.5F, 0.2F});
        fleeceColors.put(Enchantment2.RED, new float[] {0.6F, 0.2F, 0.2F});
        fleeceColors.put(Enchantment2.BLACK, new float[] {0.1F, 0.1F, 0.1F});
    }
}
