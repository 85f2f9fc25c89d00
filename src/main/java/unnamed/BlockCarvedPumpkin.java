/*
 * Defines a block with a horizontal FACING property that tries to turn a finished golem structure
 * into a living golem whenever it is added to the world. onBlockAdded calls trySpawnGolem, which
 * matches the snow builder pattern first and the iron builder pattern only if that fails; on a
 * match it clears the matched blocks, spawns the entity with particles, then notifies neighbours.
 * The four PatternFinder fields are built on first use by their getters and cached. The finders
 * serve canSpawnGolem and the builders serve spawning.
 */
package unnamed;

import com.google.common.base.Predicate;

public class BlockCarvedPumpkin extends HorizontalBlock {

    /**
     * Null until the matching getter first builds it, so read these only through the getters.
     */
    private PatternFinder snowGolemFinder;
    private PatternFinder snowGolemBuilder;
    private PatternFinder ironGolemFinder;
    private PatternFinder ironGolemBuilder;
    /**
     * Null-safe match on either PUMPKIN or LIT_PUMPKIN, bound to the '^' symbol in both builder
     * patterns.
     */
    private static final Predicate<SortedCollections> PUMPKIN_PREDICATE = new Predicate<SortedCollections>() {
        public boolean matchesPumpkin(SortedCollections state) {
            return state != null && (state.getBlock() == Constants.PUMPKIN || state.getBlock() == Constants.LIT_PUMPKIN);
        }

        @Override
        public boolean apply(SortedCollections state) {
            return this.matchesPumpkin(state);
        }
    };

    /**
     * New blocks default to facing NORTH until getStateForPlacement picks a facing from the
     * placer.
     */
    protected BlockCarvedPumpkin() {
        super(Material.PLANT, MapColor.ORANGE);
        this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTab.BUILDING_BLOCKS);
    }

    @Override
    public void onBlockAdded(World worldIn, IntVec3 pos, SortedCollections state)
    {
        // The parent step runs before the pattern check, and the check runs on every placement,
        // not only on player placement.
        super.onBlockAdded(worldIn, pos, state);
        this.trySpawnGolem(worldIn, pos);
    }


    /**
     * Uses the finder patterns, which bind no '^' pumpkin symbol, unlike the builders; the snow
     * test runs first and short-circuits.
     */
    public boolean canSpawnGolem(World worldIn, IntVec3 pos)
    {
        return this.getSnowGolemFinder().find(worldIn, pos) != null || this.getIronGolemFinder().find(worldIn, pos) != null;
    }

    private void trySpawnGolem(World worldIn, IntVec3 pos)
    {
        PatternFinder.PatternHelper patternhelper1;

        // Snow takes precedence, so the iron pattern is only tried when this match returns null.
        if ((patternhelper1 = this.getSnowGolemBuilder().find(worldIn, pos)) != null)
        {
            // Clears only column 0 at depth 0, one block per pattern row.
            for (int i = 0; i < this.getSnowGolemBuilder().getHeight(); ++i)
            {
                CachedBlockInformation blockworldstate = patternhelper1.getBlockWorldState(0, i, 0);
                worldIn.setBlockState(blockworldstate.getPos(), Constants.AIR.getDefaultState(), 2);
            }

            SnowGolem entitysnowman = new SnowGolem(worldIn);
            // Row 2 of column 0 is the spawn anchor; adding 0.5 centres the golem on the block and
            // 0.05 lifts it, so anchor (10,64,-3) gives (10.5, 64.05, -2.5).
            IntVec3 blockpos2 = patternhelper1.getBlockWorldState(0, 2, 0).getPos();
            entitysnowman.setLocationAndAngles((double)blockpos2.getX() + 0.5D, (double)blockpos2.getY() + 0.05D, (double)blockpos2.getZ() + 0.5D, 0.0F, 0.0F);
            worldIn.spawnEntityInWorld(entitysnowman);
            // Scatters 120 puffs through a box one block wide and deep and 2.5 tall, starting at
            // the anchor's corner.
            for (int l = 0; l < 120; ++l)
            {
                worldIn.spawnParticle(ParticleType.SPAWN_PUFF, (double)blockpos2.getX() + worldIn.rand.nextDouble(), (double)blockpos2.getY() + worldIn.rand.nextDouble() * 2.5D, (double)blockpos2.getZ() + worldIn.rand.nextDouble(), 0.0D, 0.0D, 0.0D);
            }
            // Neighbours are notified only after every block is air and the golem exists, so they
            // react to the finished change.
            for (int i1 = 0; i1 < this.getSnowGolemBuilder().getHeight(); ++i1)
            {
                CachedBlockInformation blockworldstate2 = patternhelper1.getBlockWorldState(0, i1, 0);
                worldIn.notifyNeighborsOfStateChange(blockworldstate2.getPos(), Constants.AIR);
            }
        }
        else if ((patternhelper1 = this.getIronGolemBuilder().find(worldIn, pos)) != null)
        {
            // Clears the whole width by height grid at depth 0, not just one column.
            for (int j = 0; j < this.getIronGolemBuilder().getWidth(); ++j)
            {
                for (int k = 0; k < this.getIronGolemBuilder().getHeight(); ++k)
                {
                    worldIn.setBlockState(patternhelper1.getBlockWorldState(j, k, 0).getPos(), Constants.AIR.getDefaultState(), 2);
                }
            }

            // Column 1, row 2 is the iron golem's anchor; the same 0.5 and 0.05 offsets follow.
            IntVec3 blockpos1 = patternhelper1.getBlockWorldState(1, 2, 0).getPos();
            EntityIronGolem entityirongolem = new EntityIronGolem(worldIn);
            entityirongolem.setPlayerCreated(true);
            entityirongolem.setLocationAndAngles((double)blockpos1.getX() + 0.5D, (double)blockpos1.getY() + 0.05D, (double)blockpos1.getZ() + 0.5D, 0.0F, 0.0F);
            worldIn.spawnEntityInWorld(entityirongolem);
            for (int j1 = 0; j1 < 120; ++j1)
            {
                // Particles rise up to 3.9 blocks, taller than the snow golem's 2.5.
                worldIn.spawnParticle(ParticleType.SPAWN_BURST, (double)blockpos1.getX() + worldIn.rand.nextDouble(), (double)blockpos1.getY() + worldIn.rand.nextDouble() * 3.9D, (double)blockpos1.getZ() + worldIn.rand.nextDouble(), 0.0D, 0.0D, 0.0D);
            }

            for (int k1 = 0; k1 < this.getIronGolemBuilder().getWidth(); ++k1)
            {
                for (int l1 = 0; l1 < this.getIronGolemBuilder().getHeight(); ++l1)
                {
                    CachedBlockInformation blockworldstate1 = patternhelper1.getBlockWorldState(k1, l1, 0);
                    worldIn.notifyNeighborsOfStateChange(blockworldstate1.getPos(), Constants.AIR);
                }
            }
        }
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, IntVec3 pos)
    {
        // Placement needs a replaceable block at the target and a solid block directly below it.
        return worldIn.getBlockState(pos).getBlock().getMaterial().isReplaceable() && World.isSolidBlock(worldIn, pos.down());
    }


    @Override
    public SortedCollections getStateForPlacement(World worldIn, IntVec3 pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer)
    {
        // Faces opposite to the placer, so a placer facing south yields FACING north; a null
        // placer would throw here.
        return this.getDefaultState().withProperty(FACING, placer.getHorizontalFacing().getOpposite());
    }


    @Override
    public SortedCollections getStateFromMeta(int meta)
    {
        // Inverse of getMetaFromState, so a state survives a round trip through its meta value.
        return this.getDefaultState().withProperty(FACING, EnumFacing.getHorizontal(meta));
    }


    @Override
    public int getMetaFromState(SortedCollections state)
    {
        return state.getValue(FACING).getHorizontalIndex();
    }


    @Override
    protected BlockState createBlockState()
    {
        return new BlockState(this, FACING);
    }

    protected PatternFinder getSnowGolemFinder()
    {
        if (this.snowGolemFinder == null)
        {
            // Only '#' is bound here, to SNOW; the rows come from decode.
            this.snowGolemFinder = PatternBuilder.start().aisle(decode(new char[]{}, "", 227), decode(new char[]{}, "", 135), decode(new char[]{}, "", 135)).where('#', CachedBlockInformation.hasState(StatePredicate.create(Constants.SNOW))).build();
        }

        return this.snowGolemFinder;
    }

    protected PatternFinder getSnowGolemBuilder()
    {
        if (this.snowGolemBuilder == null)
        {
            // Adds '^' for either pumpkin on top of the '#' snow binding used by the finder.
            this.snowGolemBuilder = PatternBuilder.start().aisle(decode(new char[]{}, "", 134), decode(new char[]{}, "", 135), decode(new char[]{}, "", 135)).where('^', CachedBlockInformation.hasState(PUMPKIN_PREDICATE)).where('#', CachedBlockInformation.hasState(StatePredicate.create(Constants.SNOW))).build();
        }

        return this.snowGolemBuilder;
    }

    protected PatternFinder getIronGolemFinder()
    {
        if (this.ironGolemFinder == null)
        {
            // '#' must be IRON_BLOCK and '~' must be AIR.
            this.ironGolemFinder = PatternBuilder.start().aisle(decode(new char[]{}, "", 218), decode(new char[]{}, "", 138), decode(new char[]{}, "", 203)).where('#', CachedBlockInformation.hasState(StatePredicate.create(Constants.IRON_BLOCK))).where('~', CachedBlockInformation.hasState(StatePredicate.create(Constants.AIR))).build();
        }

        return this.ironGolemFinder;
    }

    protected PatternFinder getIronGolemBuilder()
    {
        if (this.ironGolemBuilder == null)
        {
            // Same bindings as the iron finder plus '^' for the pumpkin.
            this.ironGolemBuilder = PatternBuilder.start().aisle(decode(new char[]{}, "", 162), decode(new char[]{}, "", 138), decode(new char[]{}, "", 203)).where('^', CachedBlockInformation.hasState(PUMPKIN_PREDICATE)).where('#', CachedBlockInformation.hasState(StatePredicate.create(Constants.IRON_BLOCK))).where('~', CachedBlockInformation.hasState(StatePredicate.create(Constants.AIR))).build();
        }

        return this.ironGolemBuilder;
    }

    // Shifts each char by the given offset minus the cycling key char.
    private static String decode(char[] chars, String key, int initial) {
        // idx moves in step with j, so the key repeats from its start every key.length() chars; a
        // non-empty chars array needs a non-empty key or the modulo divides by zero.
        int idx = 0;

        for (int j = 0; j < chars.length; j++) {
            // The array is changed in place before being copied into the returned String.
            chars[j] = (char) (chars[j] + initial - key.charAt(idx % key.length()));
            idx++;
        }
        return new String(chars);
    }
}
