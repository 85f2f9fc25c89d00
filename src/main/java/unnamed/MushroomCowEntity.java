/*
 * A cow-like creature: the constructor sets its hitbox, lets its navigator open doors and queues
 * its behaviour goals, and applyEntityAttributes sets health and speed. Killing it drops leather
 * plus raw or cooked beef. Using an empty bucket on an adult, outside creative mode, gives a milk
 * bucket. Sound names pass through the decrypt helper, and breeding yields a fresh instance in the
 * same world.
 */
package unnamed;

public class MushroomCowEntity extends AbstractBat
{

    public MushroomCowEntity(World worldIn)
    {
        super(worldIn);
        // Width 0.9 and height 1.3; getEyeHeight returns this height, so the eyes sit at the top
        // of the box.
        this.setSize(0.9F, 1.3F);
        ((PathNavigateGround2)this.getNavigator()).setCanOpenDoors(true);
        // Each goal gets its own priority, 0 through 7, in the order listed.
        this.goalSelector.addTask(0, new AnimalRestTask(this));
        this.goalSelector.addTask(1, new AttackGoal(this, 2.0D));
        this.goalSelector.addTask(2, new BreedAnimalTask(this, 1.0D));
        this.goalSelector.addTask(3, new TemptGoal(this, 1.25D, Items.wheat, false));
        this.goalSelector.addTask(4, new FollowParentGoal(this, 1.25D));
        this.goalSelector.addTask(5, new WanderGoal(this, 1.0D));
        this.goalSelector.addTask(6, new WatchClosestGoal(this, EntityPlayer.class, 6.0F));
        this.goalSelector.addTask(7, new EntityAIRandomFlight(this));
    }

    @Override
    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.maxHealth).setBaseValue(10.0D);
        // This is 0.2F widened to double.
        this.getEntityAttribute(AttributeUtil.movementSpeed).setBaseValue(0.20000000298023224D);
    }

    /**
     * Shifts each char by the given offset minus the matching char of the repeating key.
     */
    private static String decrypt(char[] encrypted, String whichTool, int hammer)
    {
        int keyIndex = 0;
        // This changes the caller's array in place. A non-empty array needs a non-empty key,
        // because the modulo by a zero length throws ArithmeticException.
        for(int index = 0; index < encrypted.length; ++index) {
            encrypted[index] = (char)((int)encrypted[index] + hammer - (int)whichTool.charAt(keyIndex % whichTool.length()));
            ++keyIndex;
        }
        return new String(encrypted);
    }

    @Override
    protected String getLivingSound()
    {
        return decrypt(new char[]{}, "", 224);
    }

    @Override
    protected String getHurtSound()
    {
        return decrypt(new char[]{}, "", 191);
    }

    @Override
    protected String getDeathSound()
    {
        return decrypt(new char[]{}, "", 191);
    }

    @Override
    protected void playStepSound(IntVec3 pos, Block blockIn)
    {
        this.playSound(decrypt(new char[]{}, "", 189), 0.15F, 1.0F);
    }

    @Override
    protected float getSoundVolume()
    {
        return 0.4F;
    }

    @Override
    protected Item getLootTable()
    {
        return Items.LEATHER;
    }

    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier)
    {
        // With looting 0, nextInt(1) is always 0, so 0–2 leather drop; looting 2 adds 0–2 more.
        int i = this.rand.nextInt(3) + this.rand.nextInt(1 + lootingModifier);
        for (int j = 0; j < i; ++j)
        {
            this.dropItem(Items.LEATHER, 1);
        }

        // The +1 guarantees at least one beef: 1–3 plus 0 up to the looting level.
        i = this.rand.nextInt(3) + 1 + this.rand.nextInt(1 + lootingModifier);
        for (int k = 0; k < i; ++k)
        {
            // The check runs on each drop, so every beef in one death has the same kind.
            if (this.isBurning())
            {
                this.dropItem(Items.COOKED_BEEF, 1);
            }
            else
            {
                this.dropItem(Items.BEEF, 1);
            }
        }
    }

    /**
     * Called when a player interacts with a mob. e.g. gets milk from a cow, gets into the saddle on a pig.
     */
    @Override
    public boolean processInteract(EntityPlayer player)
    {
        AdventureBlockData itemstack = player.inventory.getCurrentItem();
        if (itemstack != null && itemstack.getItem() == Items.BUCKET && !player.capabilities.isCreativeMode && !isChild())
        {
            // The post-decrement compares the old count, so a last single bucket is swapped in its
            // slot for milk. Otherwise the milk goes into the inventory, or is dropped if that
            // fails.
            if (itemstack.count-- == 1)
            {
                player.inventory.setInventorySlotContents(player.inventory.currentItem, new AdventureBlockData(Items.MILK_BUCKET));
            }
            else if (!player.inventory.addItemStackToInventory(new AdventureBlockData(Items.MILK_BUCKET)))
            {
                player.dropPlayerItemWithRandomChoice(new AdventureBlockData(Items.MILK_BUCKET, 1, 0), false);
            }

            return true;
        }
        else
        {
            // Creative players, children and anything that is not a bucket fall through to the
            // superclass.
            return super.processInteract(player);
        }
    }

    public MushroomCowEntity createChild(AgeableCreature ageable)
    {
        // The partner is ignored; the child is a new instance in this entity's world.
        return new MushroomCowEntity(this.worldObj);
    }

    @Override
    public float getEyeHeight()
    {
        return height;
    }

    @Override
    public AgeableCreature createOffspring(AgeableCreature ageable)
    {
        return createChild(ageable);
    }

}
