/*
 * Exercises blocks, items, containers and entities against a fresh World in each test, asserting
 * on placement rules, metadata round trips, drops, colours, trading and map data. Drops are
 * counted by the dropped helper, which reads the item entities the world holds in
 * loadedEntityList. Some tests set world fields (provider, mapStorage) before the item under test
 * is used. One test only checks that a call completes without throwing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WorldContentTest {
    /**
     * Sums the stack sizes, not the entities, of every EntityItem whose item is the given instance
     * (compared with ==), giving 0 when there are none. For example, two matching entities of 1
     * and 3 items give 4.
     */
    private static int dropped(World world, Item item) {
        int count = 0;
        for (Entity entity : world.loadedEntityList) {
            if (entity instanceof EntityItem && ((EntityItem) entity).getItem().getItem() == item) {
                count += ((EntityItem) entity).getItem().count;
            }
        }
        return count;
    }

    @Test
    public void aCarvedPumpkinFacesItsPlacerNeedsGroundAndStopsAtItsHiddenGolemPatterns() {
        World world = new World();
        IntVec3 pos = new IntVec3(0, 65, 0);
        EntityPlayer player = new EntityPlayer(world, "builder");
        // A yaw of 90 is expected to turn the placed pumpkin to face EAST.
        player.rotationYaw = 90.0F;
        // With nothing below, the pumpkin may not stand; the stone put at pos.down() is what makes
        // the next check true.
        assertFalse(Constants.PUMPKIN.canPlaceBlockAt(world, pos));
        world.setBlockState(pos.down(), Constants.STONE.getDefaultState());
        assertTrue(Constants.PUMPKIN.canPlaceBlockAt(world, pos));
        SortedCollections state = Constants.PUMPKIN.getStateForPlacement(world, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F, 0, player);
        assertSame(EnumFacing.EAST, state.getValue(HorizontalBlock.FACING));
        assertSame(state, Constants.PUMPKIN.getStateFromMeta(Constants.PUMPKIN.getMetaFromState(state)));
        try {
            // Placed, it looks for the golem patterns, whose rows are hidden strings (""): the pattern builder refuses them.
            world.setBlockState(pos, state);
            // This line is reached only if setBlockState did not throw, and it fails the test.
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void theSecondLogKindKeepsItsVariantAndAxisInTheMetadata() {
        // Metadata 9 is 1 | 8: the low bits pick variant 1, DARK_OAK, and the 8 bit picks the Z
        // axis. getMetaFromState packs them back to 9, and damageDropped keeps only the variant,
        // 1.
        SortedCollections state = Constants.LOG2.getStateFromMeta(1 | 8);
        assertSame(BlockPlanks.EnumType.DARK_OAK, state.getValue(BlockNewLog.VARIANT));
        assertSame(BlockLog.EnumAxis.Z, state.getValue(BlockLog.AXIS));
        assertEquals(9, Constants.LOG2.getMetaFromState(state));
        assertEquals(1, Constants.LOG2.damageDropped(state));
        assertSame(BlockPlanks.EnumType.ACACIA, Constants.LOG2.getDefaultState().getValue(BlockNewLog.VARIANT));
        assertSame(BlockPlanks.EnumType.OAK, Constants.LOG.getDefaultState().getValue(BlockLog.VARIANT));
    }

    @Test
    public void brokenBlocksDropWhatTheirKindGivesUpToTheirCaps() {
        World world = new World();
        IntVec3 pos = new IntVec3(0, 64, 0);
        for (Block block : new Block[] {Constants.ice, Constants.noDropBlock, Constants.plantBlock, Constants.droppingBlock}) {
            // Each of the four blocks drops once at the same position, with its default state and
            // a last argument of 0.
            block.dropBlockAsItem(world, pos, block.getDefaultState(), 0);
        }
        // The drops make four entities whose BLOCK_DROP stacks add up to 4 items.
        assertEquals(4, world.loadedEntityList.size());
        assertEquals(4, dropped(world, Items.BLOCK_DROP));
        // 200 random rolls check the bounds. customOre with bonus 10 must stay within 1..4, so the
        // bonus cannot push it past 4. valuableOre with bonus 3 must stay within 3..9.
        for (int i = 0; i < 200; ++i) {
            int ore = Constants.customOre.quantityDroppedWithBonus(10, world.rand);
            assertTrue(ore >= 1 && ore <= 4);
            int valuable = Constants.valuableOre.quantityDroppedWithBonus(3, world.rand);
            assertTrue(valuable >= 3 && valuable <= 9);
        }
        assertSame(Items.valuableOreDrop, Constants.valuableOre.getItemDropped(Constants.valuableOre.getDefaultState(), world.rand, 0));
    }

    @Test
    public void aWallPlateFallsOffWhenItsWallGoesAndAPlantStopsNothing() {
        World world = new World();
        IntVec3 pos = new IntVec3(0, 64, 0);
        // The plate faces NORTH and is held by the stone to its south. The stone to its north
        // stays, so removing the south stone alone must make the plate fall and drop one item of
        // itself.
        world.setBlockState(pos.south(), Constants.STONE.getDefaultState());
        world.setBlockState(pos, Constants.facingBlock.getDefaultState().withProperty(FacingBlock.FACING, EnumFacing.NORTH));
        world.setBlockState(pos.north(), Constants.STONE.getDefaultState());
        assertSame(Constants.facingBlock, world.getBlockState(pos).getBlock());
        world.setBlockToAir(pos.south());
        assertTrue(world.isAirBlock(pos));
        assertEquals(1, dropped(world, Item.getItemFromBlock(Constants.facingBlock)));
        world.setBlockState(pos, Constants.plantBlock.getDefaultState());
        // The query box is the unit cube at pos, with a null entity; the plant there adds no
        // collision box.
        List<BoundingBox2> boxes = world.getCollidingBoundingBoxes(null, new BoundingBox2(0.0D, 64.0D, 0.0D, 1.0D, 65.0D, 1.0D));
        assertTrue(boxes.isEmpty());
        assertFalse(Material.PLANT.isSolid() || Material.PLANT.isReplaceable());
    }

    @Test
    public void anAnvilIsPlacedWithItsDamageFacingThePlayerAndOpensTheRepairScreen() {
        World world = new World();
        IntVec3 ground = new IntVec3(0, 63, 0);
        EntityPlayer player = new EntityPlayer(world, "smith");
        // Yaw 180 gives the SOUTH facing checked below.
        player.rotationYaw = 180.0F;
        // Metadata 8: damage 2 in the bits above the facing.
        world.setBlockState(ground.up(), Constants.trapdoor.getStateForPlacement(world, ground.up(), EnumFacing.UP, 0.5F, 1.0F, 0.5F, 8, player));
        SortedCollections placed = world.getBlockState(ground.up());
        // The damage carried in metadata 8 comes back as OPEN 2, and this state is expected to
        // have light opacity 2.
        assertEquals(Integer.valueOf(2), placed.getValue(TrapdoorBlock.OPEN));
        assertSame(EnumFacing.SOUTH, placed.getValue(TrapdoorBlock.FACING));
        assertEquals(2, Constants.trapdoor.getLightOpacity(placed));
        // Activating the block returns true and sets a ContainerRepair as the player's open
        // container.
        assertTrue(Constants.trapdoor.onBlockActivated(world, ground.up(), placed, player, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(player.openContainer instanceof ContainerRepair);
    }

    @Test
    public void aFireworkChargeIsTintedByTheMeanOfItsColoursAndItsRocketDescribesIt() {
        AdventureBlockData charge = new AdventureBlockData(Items.fireworkCharge);
        // With no tag, pass 0 gives white 16777215 and pass 1 gives the fallback tint 9079434.
        assertEquals(16777215, Items.fireworkCharge.getColorFromItemStack(charge, 0));
        assertEquals(9079434, Items.fireworkCharge.getColorFromItemStack(charge, 1));
        CompoundTag explosion = new CompoundTag();
        explosion.setIntArray("", new int[] {0x102030});
        CompoundTag tag = new CompoundTag();
        tag.put("", explosion);
        charge.setTagCompound(tag);
        // With one colour, the tint is that colour.
        assertEquals(0x102030, Items.fireworkCharge.getColorFromItemStack(charge, 1));
        // explosion is edited again without a new setTagCompound, and the expected tints rely on
        // the stack reading the edited compound. An empty colour list falls back to the same tint
        // as no tag.
        explosion.setIntArray("", new int[0]);
        assertEquals(9079434, Items.fireworkCharge.getColorFromItemStack(charge, 1));
        explosion.setIntArray("", new int[] {0x102030, 0x304050});
        // Two colours are averaged per channel: (0x10+0x30)/2 = 0x20, (0x20+0x40)/2 = 0x30 and
        // (0x30+0x50)/2 = 0x40, giving 0x203040.
        assertEquals(0x203040, Items.fireworkCharge.getColorFromItemStack(charge, 1));
        // The keys are hidden strings (""): the rocket's one tag holds the list of explosions, each the one colour list.
        ListTag explosions = new ListTag();
        explosions.add(explosion);
        CompoundTag fireworks = new CompoundTag();
        fireworks.put("", explosions);
        CompoundTag rocketTag = new CompoundTag();
        rocketTag.put("", fireworks);
        AdventureBlockData rocket = new AdventureBlockData(Items.fireworks);
        rocket.setTagCompound(rocketTag);
        List<String> tooltip = new ArrayList<String>();
        // The player argument is null; one explosion with one colour is expected to give three
        // tooltip lines.
        Items.fireworks.addInformation(rocket, null, tooltip, false);
        assertEquals(3, tooltip.size());
    }

    @Test
    public void noLivingEntityHasEnchantmentsToApplyAgainstAPlayer() {
        // There is no assertion: the test passes if the call with a null first argument and a
        // player does not throw.
        EnchantmentHelper.applyMobEnchantments(null, new EntityPlayer(new World(), "p"));
    }

    @Test
    public void placingItemsPutTheirBlockBesideTheClickedFaceOnlyWhereItMayStand() {
        World world = new World();
        IntVec3 ground = new IntVec3(0, 63, 0);
        world.setBlockState(ground, Constants.STONE.getDefaultState());
        EntityPlayer player = new EntityPlayer(world, "gardener");
        AdventureBlockData string = new AdventureBlockData(Items.placeBlockItem, 2);
        // Using a stack of 2 on the top face puts placeableBlock above the ground and uses one
        // item, leaving 1.
        assertTrue(Items.placeBlockItem.onItemUse(string, player, world, ground, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Constants.placeableBlock, world.getBlockState(ground.up()).getBlock());
        assertEquals(1, string.count);
        AdventureBlockData reeds = new AdventureBlockData(Items.reeds, 1);
        // Reeds go on the east face beside the stone, taking the last item and leaving 0.
        assertTrue(Items.reeds.onItemUse(reeds, player, world, ground, EnumFacing.EAST, 1.0F, 0.5F, 0.5F));
        assertSame(Constants.reeds, world.getBlockState(ground.east()).getBlock());
        assertEquals(0, reeds.count);
        // A second use with the emptied stack, on the west face, returns false.
        assertFalse(Items.reeds.onItemUse(reeds, player, world, ground, EnumFacing.WEST, 0.0F, 0.5F, 0.5F));
        // With editing forbidden, the player may not place, even with an item left in the stack.
        player.capabilities.allowEdit = false;
        assertFalse(Items.placeBlockItem.onItemUse(string, player, world, ground, EnumFacing.NORTH, 0.5F, 0.5F, 0.0F));
    }

    @Test
    public void aDoublePlantsItemIsTintedLikeGrassOnlyForGrassAndFern() {
        Item item = Item.getItemFromBlock(Constants.doublePlant);
        // Grass and fern metadata must give the grass colour for the arguments 0.5 and 1.0;
        // metadata 0 stays white.
        int grass = ColorizerGrass.getGrassColor(0.5D, 1.0D);
        assertEquals(grass, item.getColorFromItemStack(new AdventureBlockData(item, 1, DoublePlantBlock.PlantType.GRASS.getMeta()), 0));
        assertEquals(grass, item.getColorFromItemStack(new AdventureBlockData(item, 1, DoublePlantBlock.PlantType.FERN.getMeta()), 0));
        assertEquals(16777215, item.getColorFromItemStack(new AdventureBlockData(item, 1, 0), 0));
    }

    @Test
    public void aTradeTakesItsPriceFromEitherPaymentSlotUntilItsUsesRunOut() {
        EntityPlayer player = new EntityPlayer(new World(), "trader");
        // The merchant is built for this player with a null second argument and then given one
        // offer: 3 emeralds for a diamond, 0 uses so far, at most 2.
        SimpleTradeHandler merchant = new SimpleTradeHandler(player, null);
        RecipeList offers = new RecipeList();
        offers.add(new TradeOffer(new AdventureBlockData(Items.EMERALD, 3), null, new AdventureBlockData(Items.DIAMOND), 0, 2));
        merchant.setRecipes(offers);
        MerchantContainer trade = new MerchantContainer(merchant, player);
        assertTrue(trade.canInteractWith(player));
        trade.getSlot(1).putStack(new AdventureBlockData(Items.EMERALD, 7));
        // The 7 emeralds in slot 1 pay twice: 7 - 3 = 4, then 4 - 3 = 1. left takes the values 4
        // and 1, and the loop ends at -2.
        for (int left = 4; left >= 1; left -= 3) {
            assertSame(Items.DIAMOND, trade.getSlot(2).getStack().getItem());
            // Clicking result slot 2 puts the diamond on the cursor; the cursor is cleared so the
            // next click can take the next result.
            trade.slotClick(2, 0, 0, player);
            assertSame(Items.DIAMOND, player.inventory.itemStack.getItem());
            player.inventory.itemStack = null;
            assertEquals(left, trade.getSlot(1).getStack().count);
        }
        // Two trades reach the offer's limit of 2, so the result slot stays empty even after a
        // full price is put into slot 0.
        assertTrue(offers.get(0).hasReachedMaxUses());
        assertEquals(null, trade.getSlot(2).getStack());
        trade.getSlot(0).putStack(new AdventureBlockData(Items.EMERALD, 3));
        assertEquals(null, trade.getSlot(2).getStack());
    }

    @Test
    public void aHopperCartWaitsOutItsCooldownWhileItStaysInOneBlock() {
        // The cart sits at the centre of block (5,64,5) and is never moved, so it stays in one
        // block.
        MinecartHopper cart = new MinecartHopper(new World(), 5.5D, 64.0D, 5.5D);
        // One update runs before the cooldown is set.
        cart.onUpdate();
        // With cooldown 4, three updates leave the cart on cooldown and the fourth ends it.
        cart.setTransferCooldown(4);
        for (int tick = 0; tick < 3; ++tick) {
            cart.onUpdate();
            assertTrue(cart.isOnCooldown());
        }
        cart.onUpdate();
        assertFalse(cart.isOnCooldown());
    }

    @Test
    public void aFireballShooterDoesNotBurnAndIsInsideTheStoneAtItsEyes() {
        World world = new World();
        FireballShooterEntity shooter = new FireballShooterEntity(world);
        // The shooter stands at y 64; the stone at y 66 is where its eyes are expected, so it
        // counts as inside an opaque block.
        shooter.setPosition(0.5D, 64.0D, 0.5D);
        world.setBlockState(new IntVec3(0, 66, 0), Constants.STONE.getDefaultState());
        // Even after setFire(5), the shooter is expected not to be burning.
        shooter.setFire(5);
        assertFalse(shooter.isBurning());
        assertTrue(shooter.isEntityInsideOpaqueBlock());
    }

    @Test
    public void aNewMapFromAStackGoesIntoTheInventoryBesideAFilledMapAlreadyCarried() {
        World world = new World();
        // The world gets a surface provider before the map is made.
        world.provider = new WorldProviderSurface();
        EntityPlayer player = new EntityPlayer(world, "explorer");
        // Slot 0 already holds a filled map, so the new map must go into slot 1.
        player.inventory.setInventorySlotContents(0, new AdventureBlockData(Items.filledMap));
        AdventureBlockData empty = new AdventureBlockData(Items.emptyMap, 2);
        // The same stack of 2 is returned with one map used, leaving 1.
        assertSame(empty, Items.emptyMap.onItemRightClick(empty, world, player));
        assertEquals(1, empty.count);
        assertSame(Items.filledMap, player.inventory.getStackInSlot(1).getItem());
    }

    @Test
    public void eachNewMapKeepsItsOwnData() {
        World world = new World();
        // A store built with a null argument becomes the map storage. getMapData loads from the
        // world using the stack's metadata as the key.
        world.mapStorage = new SaveDataStore(null);
        world.provider = new WorldProviderSurface();
        EntityPlayer player = new EntityPlayer(world, "explorer");
        AdventureBlockData first = Items.emptyMap.onItemRightClick(new AdventureBlockData(Items.emptyMap), world, player);
        AdventureBlockData second = Items.emptyMap.onItemRightClick(new AdventureBlockData(Items.emptyMap), world, player);
        // getMapData looks data up by metadata, so distinct data objects mean the two new maps
        // were given different metadata ids.
        assertNotSame(Items.filledMap.getMapData(first, world), Items.filledMap.getMapData(second, world));
    }
}
