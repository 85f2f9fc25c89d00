// Stand-in for the game's world listener (engine interface not in this program): told of particles, entities, sounds and block changes.
package unnamed;

public interface SoundPlayer {
    void spawnParticle(int particleID, boolean ignoreRange, double xCoord, double yCoord, double zCoord, double xOffset, double yOffset, double zOffset, int... parameters);

    void onEntityAdded(Entity entityIn);

    void onEntityRemoved(Entity entityIn);

    void playSound(String soundName, double x, double y, double z, float volume, float pitch);

    void playSoundExcept(EntityPlayer except, String soundName, double x, double y, double z, float volume, float pitch);

    void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2);

    void notifyBlockUpdate(IntVec3 pos);

    void notifyLightSet(IntVec3 pos);

    void playRecord(String recordName, IntVec3 blockPos);

    void playAuxSFX(EntityPlayer player, int sfxType, IntVec3 blockPos, int data);

    void playBroadcastSound(int sfxType, IntVec3 pos, int data);

    void sendBlockBreakProgress(int breakerId, IntVec3 pos, int progress);
}
