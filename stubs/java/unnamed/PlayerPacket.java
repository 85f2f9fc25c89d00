// Stand-in for the game's player movement packet, client to server (engine class not in this program): on the ground or not, with a position and/or a rotation in its kinds; the integrated server acts on none (the client plays the server's own player).
package unnamed;

import java.io.IOException;

/**
 * One movement packet whose moving and rotating flags tell which fields a kind fills; read and
 * write carry only the on-ground byte, even for the Position and Rotation kinds, which in the game
 * also carry coordinates or angles.
 */
public class PlayerPacket implements PacketSerializer {
    protected double x;
    protected double y;
    protected double z;
    protected float yaw;
    protected float pitch;
    protected boolean onGround;
    protected boolean moving;
    protected boolean rotating;

    public PlayerPacket() {
    }

    public PlayerPacket(boolean onGround) {
        this.onGround = onGround;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.onGround = buf.readUnsignedByte() != 0;
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.onGround ? 1 : 0);
    }

    @Override
    public void accept(TagAcceptor handler) {
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getPosZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    public boolean isMoving() {
        return this.moving;
    }

    public boolean isRotating() {
        return this.rotating;
    }

    public static class Position extends PlayerPacket {
        public Position(double x, double y, double z, boolean onGround) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.onGround = onGround;
            this.moving = true;
        }
    }

    public static class Rotation extends PlayerPacket {
        public Rotation(float yaw, float pitch, boolean onGround) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.rotating = true;
        }
    }

    public static class PositionRotation extends PlayerPacket {
        public PositionRotation(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
            this.moving = true;
            this.rotating = true;
        }
    }
}
