/*
 * Animates a block entity that turns toward the nearest player within 3 blocks, jitters a body
 * angle, and stores an optional custom name. Each update call saves last tick's values, picks a
 * target yaw, eases headYaw toward it along the shortest arc, and drives bodyYaw through a damped
 * spring toward wobbleTarget. The custom name feeds getName and getDisplayName, and
 * createContainer builds an ItemContainer at this position.
 */
package unnamed;

import java.util.Random;

public class WatcherEntity extends TileEntity implements Updatable, IInteractionObject {

    public int ticks;

    public float bodyYaw;

    public float prevBodyYaw;

    public float wobbleTarget;

    public float wobbleSpeed;

    public float lookProgress;

    public float prevLookProgress;

    public float headYaw;

    public float prevHeadYaw;

    public float targetYaw;

    /**
     * One generator shared by every instance.
     */
    private static Random random = new Random();
    private String customName;


    @Override
    public void writeToNBT(CompoundTag chunk) {
        super.writeToNBT(chunk);
        if (this.hasCustomName()) {
            // Same key arguments as in readFromNBT, so a saved name is found again on load.
            chunk.setString(decrypt(new char[]{
            }, "", 131), this.customName);
        }
    }

    @Override
    public void readFromNBT(CompoundTag chunk) {
        super.readFromNBT(chunk);
        // Reads only when the tag exists with type id 8; otherwise customName keeps its current
        // value.
        if (chunk.hasTagOfType(decrypt(new char[]{
        }, "", 131), 8)) {
            this.customName = chunk.getString(decrypt(new char[]{
            }, "", 131));
        }
    }


    @Override
    public void update() {
        // Snapshot before anything below changes them.
        this.prevLookProgress = this.lookProgress;
        this.prevHeadYaw = this.headYaw;
        // Searches from the block centre with a radius of 3.
        EntityPlayer entityplayer = this.world.getClosestPlayer((double) ((float) this.pos.getX() + 0.5F), (double) ((float) this.pos.getY() + 0.5F), (double) ((float) this.pos.getZ() + 0.5F), 3.0D);

        if (entityplayer != null) {
            double d0 = entityplayer.posX - (double) ((float) this.pos.getX() + 0.5F);
            double d1 = entityplayer.posZ - (double) ((float) this.pos.getZ() + 0.5F);
            this.targetYaw = (float) MathHelper.atan2(d1, d0);
            this.lookProgress += 0.1F;

            // Picks a new wobble target for the first few ticks of looking, then with a 1-in-40
            // chance each tick.
            if (this.lookProgress < 0.5F || random.nextInt(40) == 0) {
                float oldTarget = this.wobbleTarget;

                do {
                    // The step is the difference of two values in 0..3, so it ranges -3..3; a zero
                    // step repeats the loop.
                    this.wobbleTarget += (float) (random.nextInt(4) - random.nextInt(4));
                } while (oldTarget == this.wobbleTarget);
            }
        } else {
            // With no player nearby the target drifts by 0.02 rad per tick and lookProgress
            // decays.
            this.targetYaw += 0.02F;
            this.lookProgress -= 0.1F;
        }

        // Wrap both angles into [-PI, PI)
        while (this.headYaw >= (float) Math.PI) {
            this.headYaw -= ((float) Math.PI * 2F);
        }

        while (this.headYaw < -(float) Math.PI) {
            this.headYaw += ((float) Math.PI * 2F);
        }

        while (this.targetYaw >= (float) Math.PI) {
            this.targetYaw -= ((float) Math.PI * 2F);
        }

        while (this.targetYaw < -(float) Math.PI) {
            this.targetYaw += ((float) Math.PI * 2F);
        }

        float f1;

        // Shortest signed gap: target 3.0 and head -3.0 give 6.0, then 6.0 - 2π ≈ -0.283, so the
        // head crosses the ±π seam instead of turning +6.0.
        for (f1 = this.targetYaw - this.headYaw; f1 >= (float) Math.PI; f1 -= ((float) Math.PI * 2F)) {
        }

        while (f1 < -(float) Math.PI) {
            f1 += ((float) Math.PI * 2F);
        }

        // Closes 40% of the remaining gap each tick.
        this.headYaw += f1 * 0.4F;
        // Clamped after the ±0.1 steps, so it stays in [0, 1].
        this.lookProgress = MathHelper.clamp(this.lookProgress, 0.0F, 1.0F);
        ++this.ticks;
        this.prevBodyYaw = this.bodyYaw;
        // A gap of 2 gives 0.8, clamped to 0.2; a wobbleSpeed of 0 then becomes 0.18.
        float f2 = (this.wobbleTarget - this.bodyYaw) * 0.4F;
        float f3 = 0.2F;
        f2 = MathHelper.clamp(f2, -f3, f3);
        this.wobbleSpeed += (f2 - this.wobbleSpeed) * 0.9F;
        this.bodyYaw += this.wobbleSpeed;
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.customName : decrypt(new char[]{
        }, "", 195);
    }

    @Override
    public boolean hasCustomName() {
        // Null and empty both count as no custom name.
        return this.customName != null && this.customName.length() > 0;
    }

    public void setCustomName(String customNameIn) {
        this.customName = customNameIn;
    }

    @Override
    public ChatComponent getDisplayName() {
        // Builds a different component type for a custom name than for the default one.
        return this.hasCustomName() ? new ChatComponentText2(this.getName()) : new FormattedText(this.getName());
    }


    @Override
    public Container createContainer(PlayerInventory playerInventory, EntityPlayer playerIn) {
        return new ItemContainer(playerInventory, this.world, this.pos);
    }

    @Override
    public String getGuiID() {
        return decrypt(new char[]{
        }, "", 215);
    }

    // Shifts each char by the offset minus the cycling key char
    private static String decrypt(char[] charArray, String key, int _decAddNum) {
        int keyChar = 0;
        for (int index = 0; index < charArray.length; index++) {
            // The array is overwritten in place; with an empty array the loop never runs and the
            // key is never read.
            charArray[index] = (char) (charArray[index] + _decAddNum - key.charAt(keyChar % key.length()));
            keyChar++;
        }
        return new String(charArray);
    }

}
