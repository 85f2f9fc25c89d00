/*
 * Holds a skull block's variant, rotation and optional owner profile, and moves them to and from a
 * compound tag. writeToNBT stores type and rotation as bytes and nests the profile only when one
 * is set. readFromNBT reads them back and, for type 3, takes the owner from a nested compound or
 * falls back to a bare name string. The description packet reuses writeToNBT. Whenever a profile
 * is set by name, updateProfile passes it through fillProfile, which consults the server's user
 * cache and session service, then calls markDirty.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class TileEntitySkull extends TileEntity
{
    /**
     * Variant number; 3 is the player-head variant that carries playerProfile, the value
     * setPlayerProfile assigns and readFromNBT checks.
     */
    private int skullType;
    private int skullRotation;
    /**
     * Null for other variants or for a head without an owner, in which case writeToNBT writes no
     * nested profile tag.
     */
    private GameProfile playerProfile;

    public TileEntitySkull()
    {
        this.playerProfile = null;
    }

    @Override
    public void writeToNBT(final CompoundTag compound)
    {
        super.writeToNBT(compound);
        // Only the low eight bits are stored, so a type of 300 would be written as 44.
        compound.setByte(decipher(new char[] {  }, "", 177), (byte)(this.skullType & 0xFF));
        compound.setByte(decipher(new char[] {  }, "", 141), (byte)(this.skullRotation & 0xFF));
        if (this.playerProfile != null) {
            final CompoundTag nbttagcompound = new CompoundTag();
            NbtUtil.writeGameProfile(nbttagcompound, this.playerProfile);
            compound.put(decipher(new char[] {  }, "", 140), nbttagcompound);
        }
    }

    @Override
    public void readFromNBT(final CompoundTag compound)
    {
        super.readFromNBT(compound);
        this.skullType = compound.getByte(decipher(new char[] {  }, "", 177));
        this.skullRotation = compound.getByte(decipher(new char[] {  }, "", 141));
        // Profile tags are read only for type 3; for any other type, playerProfile keeps whatever
        // it held before this call.
        if (this.skullType == 3) {
            // Tag type 10 is a compound, so a full profile saved by writeToNBT wins over the
            // name-only string (tag type 8) checked next.
            if (compound.hasTagOfType(decipher(new char[] {  }, "", 140), 10)) {
                this.playerProfile = NbtUtil.readGameProfile(compound.getCompound(decipher(new char[] {  }, "", 140)));
            }
            else if (compound.hasTagOfType(decipher(new char[] {  }, "", 148), 8)) {
                final String s = compound.getString(decipher(new char[] {  }, "", 148));
                if (!TextUtil.isNullOrEmpty(s)) {
                    // A name without an id is enough for fillProfile to look the player up; an
                    // empty name leaves the profile unchanged.
                    this.playerProfile = new GameProfile(null, s);
                    this.updateProfile();
                }
            }
        }
    }

    @Override
    public PacketSerializer getDescriptionPacket()
    {
        final CompoundTag nbttagcompound = new CompoundTag();
        // Building the payload through writeToNBT keeps the packet fields identical to the saved
        // ones.
        this.writeToNBT(nbttagcompound);
        return new TileEntityUpdatePacket(this.pos, 4, nbttagcompound);
    }

    public void setType(final int type)
    {
        this.skullType = type;
        // Changing the variant drops any owner, so a stale profile never survives a type change.
        this.playerProfile = null;
    }

    public void setPlayerProfile(final GameProfile profile)
    {
        this.skullType = 3;
        this.playerProfile = profile;
        this.updateProfile();
    }

    private void updateProfile()
    {
        // fillProfile may hand back the same object or a different one from the cache; markDirty
        // then runs in either case.
        this.playerProfile = fillProfile(this.playerProfile);
        this.markDirty();
    }

    // Completes a profile known only by name via the server's user cache and session service.
    public static GameProfile fillProfile(GameProfile input) {
        if (input != null && !TextUtil.isNullOrEmpty(input.getName())) {
            // A complete profile that already has the property is returned as is, with no lookup.
            if (input.isComplete() && input.getProperties().containsKey(decipher(new char[] {  }, "", 129))) {
                return input;
            }
            // With no server instance there is no cache or session service, so the profile is
            // returned unfilled.
            if (GameServer.getInstance() == null) {
                return input;
            }
            GameProfile gameprofile = GameServer.getInstance().getUserCache().getProfile(input.getName());
            if (gameprofile == null) {
                return input;
            }
            // Only the first property under the key is checked; if there is none, the session
            // service fills the cached profile, and that result replaces the input.
            final Property property = (Property)Iterables.getFirst(gameprofile.getProperties().get(decipher(new char[] {  }, "", 129)), null);
            if (property == null) {
                gameprofile = GameServer.getInstance().getSessionService().fillProfileProperties(gameprofile, true);
            }
            return gameprofile;
        }
        return input;
    }

    public int getSkullType()
    {
        return this.skullType;
    }

    public int getSkullRotation()
    {
        return this.skullRotation;
    }

    public void setSkullRotation(final int rotation)
    {
        // Stored unchecked; writeToNBT later keeps only the low eight bits.
        this.skullRotation = rotation;
    }

    public GameProfile getPlayerProfile()
    {
        return this.playerProfile;
    }

    // Shifts each char by i minus the matching char of the repeating key s.
    private static String decipher(final char[] cs, final String s, final int i) {
        int keyIndex = 0;
        for (int index = 0; index < cs.length; ++index)
        {
            cs[index] = (char)(cs[index] + i - s.charAt(keyIndex % s.length()));
            ++keyIndex;
        }

        return new String(cs);
    }
}
