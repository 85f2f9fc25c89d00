/*
 * Animates a compass sprite by choosing one of its frames from an angle toward the world's spawn
 * point. Each animation tick reads the world and player from GameClient and passes position and
 * yaw to updateCompass. That method computes a target angle and eases the stored angle toward it
 * with a damped velocity, unless instant is set. It then maps the angle to a frame and uploads
 * that frame when the index changes. currentAngle and angleVelocity carry over between ticks.
 */
package unnamed;

public class CompassTexture extends AtlasSprite {

    /** Compass direction */
    public double currentAngle;

    /** The angular velocity applied to the compass. */
    public double angleVelocity;
    public static String iconName;

    public CompassTexture(String iconName) {
        super(iconName);
        // The field is static, so each new instance overwrites the name seen by all of them.
        CompassTexture.iconName = iconName;
    }

    @Override
    public void updateAnimation() {
        GameClient.getInstance();
        if (GameClient.currentWorld != null && GameClient.player != null) {
            this.updateCompass(GameClient.currentWorld, GameClient.player.posX, GameClient.player.posZ, (double) GameClient.player.rotationYaw, false, false);
        } else {
            // Passing noWorld leaves the target angle at zero.
            this.updateCompass(null, 0.0D, 0.0D, 0.0D, true, false);
        }

    }

    public void updateCompass(World worldIn, double playerX, double playerZ, double playerYaw, boolean noWorld, boolean instant) {
        // With no frames, the angle and velocity are not updated either.
        if (!this.frames.isEmpty()) {
            double d0 = 0.0D;
            if (worldIn != null && !noWorld) {
                IntVec3 blockpos = worldIn.getSpawnPoint();
                double d1 = blockpos.getX() - playerX;
                double d2 = blockpos.getZ() - playerZ;
                playerYaw %= 360.0D;
                d0 = -((playerYaw - 90.0D) * Math.PI / 180.0D - Math.atan2(d2, d1));
                // Spin randomly where the dimension has no natural spawn direction
                if (!worldIn.provider.isSurfaceWorld()) {
                    d0 = Math.random() * Math.PI * 2.0D;
                }
            }

            double d4;
            if (!instant) {
                // Wrap the angle difference into [-pi, pi)
                for (d4 = d0 - this.currentAngle; d4 < -Math.PI; d4 += 6.283185307179586D) {
                    ;
                }

                while (d4 >= Math.PI) {
                    d4 -= 6.283185307179586D;
                }

                // The clamp limits how hard one tick can pull; velocity then gains a tenth of the
                // gap and keeps 80%, e.g. a gap of 0.5 from rest gives 0.05, then 0.04.
                d4 = MathHelper.clamp(d4, -1.0D, 1.0D);
                this.angleVelocity += d4 * 0.1D;
                this.angleVelocity *= 0.8D;
                this.currentAngle += this.angleVelocity;
            } else {
                this.currentAngle = d0;
            }

            int i;
            // Adding 1 turn keeps small negative angles positive, e.g. -pi/2 with 32 frames gives
            // frame 24; the loop folds any remaining negatives.
            for (i = (int) ((this.currentAngle / 6.283185307179586D + 1.0D) * (double) this.frames.size()) % this.frames.size(); i < 0; i = (i + this.frames.size()) % this.frames.size())
                ;

            // Re-uploading only on a change avoids a texture write every tick.
            if (i != this.frameIndex) {
                this.frameIndex = i;
                TextureUtil.uploadTextureMipmap((int[][]) this.frames.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
            }

        }
    }
}
