/*
 * Checks mob navigation, movement, targeting and damage bookkeeping. Most tests build a stone
 * floor with floor() and place a plain EntityLiving on it. They then call its navigator, move and
 * jump helpers, target selector or combat tracker directly, without ticking the world, and check
 * the resulting paths, motion, targets and messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MobAiTest {
    private static World floor() {
        World world = new World();
        // A 17 by 17 stone square at y 63, spanning -8 to 8 on x and z, so entities stand at y 64.
        for (int x = -8; x <= 8; ++x) {
            for (int z = -8; z <= 8; ++z) {
                world.setBlockState(new IntVec3(x, 63, z), Constants.STONE.getDefaultState());
            }
        }
        return world;
    }

    @Test
    public void aPathGoesAroundAWallToItsTarget() {
        World world = floor();
        // A wall two blocks high at x 0, from z -3 to 3, separates the start at x -2.5 from the
        // target at x 2.
        for (int z = -3; z <= 3; ++z) {
            world.setBlockState(new IntVec3(0, 64, z), Constants.STONE.getDefaultState());
            world.setBlockState(new IntVec3(0, 65, z), Constants.STONE.getDefaultState());
        }
        EntityLiving mob = new EntityLiving(world);
        mob.setPosition(-2.5D, 64.0D, 0.5D);
        Path path = mob.getNavigator().getPathToPos(new IntVec3(2, 64, 0));
        assertEquals(new PathPoint(2, 64, 0), path.getFinalPoint());
        // A straight line from x -3 to 2 would not need more than 5 points, so a longer path shows
        // a detour.
        assertTrue(path.getLength() > 5);
        for (int i = 0; i < path.getLength(); ++i) {
            PathPoint point = path.getPathPoint(i);
            // No point may lie in the wall: a point at x 0 must be beyond z ±3, and every point
            // stays at floor level.
            assertTrue(point.xCoord != 0 || Math.abs(point.zCoord) > 3);
            assertEquals(64, point.yCoord);
        }
        // Walled in on every side: no point is nearer the target than the start.
        for (EnumFacing side : EnumFacing.Plane.HORIZONTAL) {
            // Two-high stones on each horizontal side of (-3, 64, 0), the block the mob stands in,
            // enclose it completely.
            world.setBlockState(new IntVec3(-3, 64, 0).offset(side), Constants.STONE.getDefaultState());
            world.setBlockState(new IntVec3(-3, 65, 0).offset(side), Constants.STONE.getDefaultState());
        }
        assertNull(mob.getNavigator().getPathToPos(new IntVec3(2, 64, 0)));
    }

    @Test
    public void aMobJumpsToAMoveTargetOneBlockUpBesideIt() {
        World world = floor();
        world.setBlockState(new IntVec3(1, 64, 0), Constants.STONE.getDefaultState());
        EntityLiving mob = new EntityLiving(world);
        mob.setPosition(0.5D, 64.0D, 0.5D);
        // onGround is set by hand, because nothing ticks the mob onto the floor.
        mob.onGround = true;
        // The target is 0.8 blocks ahead and one block up, on top of the stone at x 1. The move
        // helper is expected to request a jump, which doJump turns into upward motion.
        mob.getMoveHelper().setMoveTo(1.3D, 65.0D, 0.5D, 1.0D);
        mob.getMoveHelper().updateNavigation();
        mob.getJumpHelper().doJump();
        assertTrue(mob.motionY > 0.0D);
    }

    @Test
    public void aSlimeTargetsTheNearestVisiblePlayerAndLetsGoOfOneOutOfRange() {
        World world = floor();
        Slime slime = new Slime(world);
        slime.setPosition(0.5D, 64.0D, 0.5D);
        EntityPlayer near = new EntityPlayer(world, "near");
        near.setPosition(4.5D, 64.0D, 0.5D);
        EntityPlayer nearer = new EntityPlayer(world, "nearer");
        nearer.setPosition(2.5D, 64.0D, 0.5D);
        // Although nearer, at 2 blocks, this player is invisible and is skipped, so the visible
        // player at 4 blocks becomes the target.
        nearer.setInvisible(true);
        world.spawnEntityInWorld(slime);
        world.spawnEntityInWorld(near);
        world.spawnEntityInWorld(nearer);
        slime.targetSelector.onUpdateTasks();
        assertSame(near, slime.getAttackTarget());
        // Moved 40 blocks away, beyond the range the selector keeps, the target is dropped on the
        // next update.
        near.setPosition(40.5D, 64.0D, 0.5D);
        slime.targetSelector.onUpdateTasks();
        assertNull(slime.getAttackTarget());
    }

    @Test
    public void aMobsBodyFollowsItsWalkAndLagsItsHeadWhileItStands() {
        World world = floor();
        EntityLiving mob = new EntityLiving(world);
        mob.setPosition(0.5D, 64.0D, 0.5D);
        // A previous position equal to the current one means the mob did not move during this
        // update.
        mob.prevPosX = mob.posX;
        mob.prevPosZ = mob.posZ;
        mob.rotationYawHead = 100.0F;
        mob.onLivingUpdate();
        // Standing still, the body lags behind the head's yaw of 100 and reaches 25 after one
        // update.
        assertEquals(25.0F, mob.bodyYaw, 0.001F);
        mob.rotationYaw = 40.0F;
        // A move of 0.2 blocks along x counts as walking, and the body then takes the rotationYaw
        // of 40.
        mob.prevPosX = mob.posX - 0.2D;
        mob.onLivingUpdate();
        assertEquals(40.0F, mob.bodyYaw, 0.001F);
    }

    @Test
    public void aHitOnTheDragonsBodyHurtsTheDragonItself() {
        DragonEntity dragon = new DragonEntity(new World());
        float health = dragon.getHealth();
        // Damage to the body part lowers the dragon's own health by exactly 4, and isEntityEqual
        // treats the part as the dragon.
        assertTrue(dragon.body.attackEntityFrom(DamageSource.lava, 4.0F));
        assertEquals(health - 4.0F, dragon.getHealth(), 0.001F);
        assertTrue(dragon.body.isEntityEqual(dragon));
    }

    @Test
    public void aShotIsPutOnItsShooterAndABlowOnTheMobThatDealtIt() {
        World world = floor();
        EntityLiving mob = new EntityLiving(world);
        EntityPlayer shooter = new EntityPlayer(world, "shooter");
        EntityArrow arrow = new EntityArrow(world);
        // An arrow damage source has the shooter as its true source and the arrow as its immediate
        // source. Mob damage has the mob as its true source.
        DamageSource shot = DamageSource.causeArrowDamage(arrow, shooter);
        assertSame(shooter, shot.getTrueSource());
        assertSame(arrow, shot.getImmediateSource());
        assertSame(mob, DamageSource.causeMobDamage(mob).getTrueSource());
        assertTrue(mob.attackEntityFrom(shot, 1.0F));
        // After the hit, the mob records the shooter, not the arrow, as its attacker.
        assertSame(shooter, mob.getAttackingEntity());
    }

    @Test
    public void aDeathByAFallAfterABigHitInTheWaterNamesWhoDealtTheHit() {
        World world = floor();
        EntityLiving fighter = new EntityLiving(world) {
            @Override
            public boolean canBePushed() {
                return true; // alive and pushable, so its tracker keeps the earlier hit
            }
        };
        EntityLiving mob = new EntityLiving(world);
        mob.setCustomNameTag("biter");
        // inLiquid is toggled around each trackDamage call, so the first entry is recorded as
        // taken in water and the second is not.
        fighter.inLiquid = true;
        fighter.getCombatTracker().trackDamage(DamageSource.causeMobDamage(mob), 20.0F, 8.0F);
        fighter.inLiquid = false;
        fighter.getCombatTracker().trackDamage(DamageSource.starve, 12.0F, 12.0F);
        Object[] args = ((FormattedText) fighter.getCombatTracker().getDeathMessage()).getArguments();
        // The death message is expected to carry the fighter and, as its second argument, the mob
        // that dealt the earlier hit.
        assertEquals(2, args.length);
        assertEquals("biter", ((ChatComponent) args[1]).getUnformattedText());
    }

    @Test
    public void aMobOnTheGroundFollowsItsPathAroundAWall() {
        World world = floor();
        for (int z = -3; z <= 3; ++z) {
            world.setBlockState(new IntVec3(0, 64, z), Constants.STONE.getDefaultState());
            world.setBlockState(new IntVec3(0, 65, z), Constants.STONE.getDefaultState());
        }
        EntityLiving mob = new EntityLiving(world);
        mob.setPosition(-2.5D, 64.0D, 0.5D);
        mob.onGround = true;
        // tryMoveToXYZ is expected to find a path around the wall. One updateNavigation then hands
        // the next path position to the move helper.
        assertTrue(mob.getNavigator().tryMoveToXYZ(2.0D, 64.0D, 0.0D, 1.0D));
        mob.getNavigator().updateNavigation();
        Vector3d next = mob.getNavigator().getPath().getPosition(mob);
        assertEquals(next.xCoord, mob.getMoveHelper().getX(), 0.001D);
        assertEquals(next.zCoord, mob.getMoveHelper().getZ(), 0.001D);
        // That next position is still on the start's side of the wall, at negative x.
        assertTrue(mob.getMoveHelper().getX() < 0.0D);
    }
}
