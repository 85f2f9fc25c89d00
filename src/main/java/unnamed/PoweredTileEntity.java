/*
 * Animates a powered block entity: each update moves progress toward 1 while power is positive,
 * and toward 0 when power is zero, in steps of 0.1. It plays a sound when opening starts and
 * another when progress falls below half. Power changes go out as block event id 1, and
 * receiveClientEvent copies that event's value into power.
 */
package unnamed;

public class PoweredTileEntity extends TileEntity implements Updatable {

    public float progress;
    public float prevProgress;
    public int power;

    private int tickCounter;

    @Override
    public void update() {
        // Modulo binds before multiplication, so power is resent whenever the counter is a
        // multiple of 20.
        if (++this.tickCounter % 20 * 4 == 0) {
            this.world.addBlockEvent(this.pos, Constants.poweredBlock, 1, this.power);
        }

        // Keeps the previous tick's value next to the one being updated.
        this.prevProgress = this.progress;
        final int i = this.pos.getX();
        final int j = this.pos.getY();
        final int k = this.pos.getZ();
        final float f = 0.1F;
        double d0;
        double d1;

        if (this.power > 0 && this.progress == 0.0F) {
            d0 = i + 0.5D;
            d1 = k + 0.5D;
            this.world.playSound(d0, j + 0.5D, d1, decodeString(new char[]{}, "", 0xB4), 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
        }

        if (this.power == 0 && this.progress > 0.0F || this.power > 0 && this.progress < 1.0F) {
            // The old value is kept to spot a drop across 0.5, for example 0.55 to 0.45.
            final float f2 = this.progress;

            if (this.power > 0) {
                this.progress += f;
            } else {
                this.progress -= f;
            }

            if (this.progress > 1.0F) {
                this.progress = 1.0F;
            }

            final float f1 = 0.5F;

            if (this.progress < f1 && f2 >= f1) {
                d0 = i + 0.5D;
                d1 = k + 0.5D;
                this.world.playSound(d0, j + 0.5D, d1, decodeString(new char[]{}, "", 193), 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
            }

            if (this.progress < 0.0F) {
                this.progress = 0.0F;
            }
        }
    }

    @Override
    public boolean receiveClientEvent(final int id, final int type) {
        if (id == 1) {
            this.power = type;
            return true;
        } else {
            return super.receiveClientEvent(id, type);
        }
    }

    @Override
    public void invalidate() {
        this.clearCache();
        super.invalidate();
    }

    /**
     * The new power is sent as event id 1, so receivers set the same value.
     */
    public void increaseState() {
        this.power++;
        this.world.addBlockEvent(this.pos, Constants.poweredBlock, 1, this.power);
    }

    public void decreaseState() {
        this.power--;
        this.world.addBlockEvent(this.pos, Constants.poweredBlock, 1, this.power);
    }

    public boolean canInteractWith(final EntityPlayer player) {
        // True only while this entity still occupies its position and the player is within 8
        // blocks (squared distance 64) of the block centre.
        return this.world.getTileEntity(this.pos) != this ? false : player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    private static String decodeString(char[] chars, String key, int offset) {
        for (int i = 0, j = 0; i < chars.length; i++) {
            chars[i] += (offset - key.charAt(j++ % key.length()));
        }
        return new String(chars);
    }
}
