/*
 * Turns events from one server world into packets for players, sent through the server's config
 * manager. Sounds and sound effects go either to players within a radius of a point in this
 * world's dimension, optionally skipping one player, or to every player. Block break progress goes
 * to nearby players in this world. Entity changes are passed to the world data, and block updates
 * mark the block in the world. The remaining callbacks do nothing.
 */
package unnamed;

public class ServerWorldAccess implements SoundPlayer
{
    private GameServer server;
    private ServerWorld world;

    public ServerWorldAccess(GameServer server, ServerWorld world)
    {
        this.server = server;
        this.world = world;
    }

    @Override
    public void spawnParticle(int particleID, boolean ignoreRange, double xCoord, double yCoord, double zCoord, double xOffset, double yOffset, double zOffset, int ... parameters) {}

    @Override
    public void onEntityAdded(Entity entityIn)
    {
        this.world.getWorldData().onEntityAdded(entityIn);
    }

    @Override
    public void onEntityRemoved(Entity entityIn)
    {
        this.world.getWorldData().onEntityRemoved(entityIn);
        this.world.getWorldData().onEntityRemoved(entityIn);
    }

    @Override
    public void playSound(String soundName, double x, double y, double z, float volume, float pitch)
    {
        // The send radius is 16 blocks and is scaled by volume only above 1: volume 0.5 gives 16,
        // and volume 2.0 gives 32.
        this.server.getConfigManager().sendToAllNear(x, y, z, (double)(volume > 1.0F ? 16.0F * volume : 16.0F), this.world.provider.getDimensionId(), new NamedSoundPacket(soundName, x, y, z, volume, pitch));
    }

    @Override
    public void playSoundExcept(EntityPlayer except, String soundName, double x, double y, double z, float volume, float pitch)
    {
        // Uses the same radius rule as playSound, but the given player gets no packet.
        this.server.getConfigManager().sendToAllNearExcept(except, x, y, z, (double)(volume > 1.0F ? 16.0F * volume : 16.0F), this.world.provider.getDimensionId(), new NamedSoundPacket(soundName, x, y, z, volume, pitch));
    }

    @Override
    public void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {}

    @Override
    public void notifyBlockUpdate(IntVec3 pos)
    {
        this.world.markBlockForUpdate(pos);
    }

    @Override
    public void notifyLightSet(IntVec3 pos) {}

    @Override
    public void playRecord(String recordName, IntVec3 blockPos) {}

    @Override
    public void playAuxSFX(EntityPlayer player, int sfxType, IntVec3 blockPos, int data)
    {
        // Uses a fixed 64-block radius around the block and skips the given player.
        this.server.getConfigManager().sendToAllNearExcept(player, (double)blockPos.getX(), (double)blockPos.getY(), (double)blockPos.getZ(), 64.0D, this.world.provider.getDimensionId(), new SoundEffectPacket(sfxType, blockPos, data, false));
    }

    @Override
    public void playBroadcastSound(int sfxType, IntVec3 pos, int data)
    {
        // Goes to every player, with no distance or dimension argument.
        this.server.getConfigManager().sendToAll(new SoundEffectPacket(sfxType, pos, data, true));
    }

    @Override
    public void sendBlockBreakProgress(int breakerId, IntVec3 pos, int progress)
    {
        for (ServerPlayer entityplayermp : this.server.getConfigManager().getPlayers())
        {
            // Skips null entries, players in other worlds and the player whose entity id matches
            // the breaker.
            if (entityplayermp != null && entityplayermp.worldObj == this.world && entityplayermp.getEntityId() != breakerId)
            {
                double d0 = (double)pos.getX() - entityplayermp.posX;
                double d1 = (double)pos.getY() - entityplayermp.posY;
                double d2 = (double)pos.getZ() - entityplayermp.posZ;

                // A squared distance below 1024 means within 32 blocks: offsets 20, 20 and 10 give
                // 900, so the packet is sent, while an offset of exactly 32 on one axis gives
                // 1024, so it is not.
                if (d0 * d0 + d1 * d1 + d2 * d2 < 1024.0D)
                {
                    entityplayermp.connection.sendPacket(new BlockBreakAnimPacket(breakerId, pos, progress));
                }
            }
        }
    }
}
