/*
 * Models a daylight-driven redstone source whose output level, 0 to 15, is stored in a block state
 * property that also serves as its metadata. updatePower takes sky light minus the world's
 * skylight subtraction and scales it by the cosine of a celestial angle nudged toward 0 or 2π. It
 * then clamps the level, flips it for the inverted variant, and writes the state only when the
 * level changed. Sneak-clicking on the server swaps the block between the two blocks held in
 * Constants, carrying the level over and recomputing it at once. Both variants drop as the
 * non-inverted block, and only that one lists itself in creative tabs.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LightSensorBlock extends Block {
    /**
     * When true, updatePower emits 15 minus the computed level, and a sneak-click swaps to the
     * non-inverted block.
     */
    private final boolean inverted;
    /** Propriété utilisée pour garder le niveau de redstone actuel de l'émission */
    public static final PropertyInteger POWER =
            PropertyInteger.create(
                    decodeString(new char[] {}, "", 239),
                    0,
                    15
            );

    /** Crée une nouvelle instance de LightSensorBlock */
    public LightSensorBlock(boolean inverted) {
        super(Material.ROCK);
        this.inverted = inverted;
        // The default state starts at level 0, so a freshly placed block emits nothing until
        // updatePower runs.
        this.setDefaultState(this.blockState.getBaseState()
                .withProperty(POWER, 0));
        // The box covers the full footprint but only 0.375 of a block in height, and
        // setBlockBoundsBasedOnState repeats it, so the shape stays the same whatever the state.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
        this.setCreativeTab(CreativeTab.REDSTONE);
        this.setHardness(0.2F);
        this.setStepSound(soundTypeWood);
        this.setUnlocalizedName(
                decodeString(new char[] {}, "", 186)
        );
    }

    @Override
    public void setBlockBoundsBasedOnState(WorldSource worldIn, IntVec3 pos) {
        this.setBlockBounds(
            0.0F,
            0.0F,
            0.0F, 
            1.0F,
            0.375F,
            1.0F
        );
    }

    @Override
    public int getWeakPower(WorldSource worldIn,
                            IntVec3 pos,
                            SortedCollections state,
                            EnumFacing side) {
        // Every side reports the stored level unchanged, so neighbours read 0 to 15 straight from
        // the state.
        return state.getValue(POWER);
    }


    public void updatePower(World worldIn,
                            IntVec3 pos) {
        // If the provider reports a ceiling, the method does nothing and the stored level stays as
        // it was.
        if (!worldIn.provider.hasCeilingFlag() ) {

            SortedCollections currentState = worldIn.getBlockState(pos);
            // Example: sky light 15 with 4 subtracted gives 11 before scaling.
            int power = worldIn.getLightFor(LightType.SKY, pos) - worldIn.getSkylightSubtracted();
            float angle = worldIn.getCelestialAngle(1.0F);
            // The angle moves 20% toward 0 when below π, otherwise toward 2π; an angle of 1.0
            // becomes 0.8, whose cosine is about 0.70, so 11 rounds to 8.
            float target = angle < 3.1415927F ? 0.0F : 6.2831855F;
            angle += (target - angle) * 0.2F;
            power = Math.round((float)power * MathHelper.cos(angle));
            // The cosine can be negative, so the product can fall below zero; clamping keeps the
            // result inside the property's 0 to 15 range.
            power = MathHelper.clamp(power, 0, 15);

            if (this.inverted) {
                // Example: a level of 8 becomes 7 for the inverted variant.
                power = 15- power;
            }

            // Writing only a changed level, with flag 3, avoids rewriting an identical state.
            if (currentState.getValue(POWER) != power) {
                worldIn.setBlockState(pos,
                        currentState.withProperty(POWER, power),
                        3
                );

            }

        }

    }

    /**
     * Appelé lorsqu'un joueur avec la touche shift appuyée
     * fait un clique droit sur le bloc.
     * L'émission est inversée, donc l'état sera mis à jour en conséquence
     */
    @Override
    public boolean onBlockActivated(World worldIn,
                                     IntVec3 pos,
                                     SortedCollections state,
                                     EntityPlayer playerIn,
                                     EnumFacing side,
                                     float hitX,
                                     float hitY,
                                     float hitZ) {

        if (playerIn.isSneaking()) {
            // The client only reports the click as handled, and the state swap happens on the
            // server.
            if (worldIn.isRemote)
            {
                return true;
            } else {
                if (this.inverted) {
                    // The new state keeps the old level and is written with flag 4. It must be
                    // written before updatePower runs, because updatePower reads the state at pos.
                    worldIn.setBlockState(pos,
                            Constants.lightSensor.getDefaultState()
                                    .withProperty(POWER, state.getValue(POWER)),
                            4
                    );

                    Constants.lightSensor.updatePower(worldIn, pos);
                } else {
                    worldIn.setBlockState(pos,
                            Constants.invertedLightSensor.getDefaultState()
                                    .withProperty(POWER, state.getValue(POWER)),
                            4
                    );

                    Constants.invertedLightSensor.updatePower(worldIn, pos);
                }

            }

            return true;
        } else {
            // A click without sneaking falls back to the parent class's behaviour.
            return super.onBlockActivated(
                    worldIn, pos, state, playerIn, side, hitX, hitY, hitZ);
        }

    }

    /**
     * Retourne l'Item compris
     * Dans ce cas, un bloc de LightSensor non-inverti
     */
    @Override
    public Item getItemDropped(SortedCollections state, Random rand, int fortune) {
        // Both variants return the non-inverted block here, so a broken inverted sensor drops as a
        // normal one.
        return Item.getItemFromBlock(
                Constants.lightSensor
        );
    }

    /**
     *
     * Retourne un objet comprenant le bloc qui resemblera au LightSensor
     */
    @Override
    public Item getItem(World worldIn, IntVec3 pos) {
            return Item.getItemFromBlock(Constants.lightSensor);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public TileEntity createNewTileEntity(World worldIn, int meta) {
        return new Ticker();
    }


    /**
     * Retourne l'état du LightSensor
     * en fonction de sa méta-donné
     */
    @Override
    public SortedCollections getStateFromMeta(int meta) {
        // The metadata becomes the level directly, and getMetaFromState returns it unchanged, so
        // both conversions round-trip.
        return this.getDefaultState().withProperty(POWER, meta);
    }

    /**
     * Sérialisation :
     * retourne la méta-donné de l'état
     */
    @Override
    public int getMetaFromState(SortedCollections state) {
        return state.getValue(POWER);
    }

    @Override
    protected BlockState createBlockState() {
        return new BlockState(this, POWER);
    }

    @Override
    public void getSubBlocks(Item itemIn, CreativeTab tab, List<AdventureBlockData> list) {
        // The inverted block adds nothing to the list, so only the non-inverted variant appears in
        // the tab.
        if (!this.inverted) {
            super.getSubBlocks(itemIn, tab, list);
        }

    }

    private static String decodeString(char[] $strChars, String xorString, int initialXor) {
        int stringChar = 0;
        for (int $i = 0; $i < $strChars.length; ++$i) {
            // Each character is shifted in place by initialXor minus the key character at the same
            // position, and the key repeats cyclically; the array passed in is overwritten.
            $strChars[$i] = (char)($strChars[$i] + initialXor - xorString.charAt(stringChar % xorString.length()));
            ++stringChar;
        }
        return new String($strChars);
    }
}
