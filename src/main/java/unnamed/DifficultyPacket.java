/*
 * Holds a difficulty setting for transfer. The difficulty travels as one byte holding its id and
 * is mapped back to a Difficulty on read, before a visitor handles the packet.
 */
package unnamed;

import java.io.IOException;

public class DifficultyPacket implements PacketSerializer {
    private Difficulty difficulty;
    private boolean locked;

    public DifficultyPacket() {
    }

    public DifficultyPacket(Difficulty difficultyIn, boolean lockedIn) {
        this.difficulty = difficultyIn;
        this.locked = lockedIn;
    }

    public void accept(Visitor handler) {
        handler.visit(this);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // Reading the byte as unsigned keeps ids from 0 to 255 non-negative before the lookup by
        // id.
        this.difficulty = Difficulty.byId(buf.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeByte(this.difficulty.getId());
    }

    public boolean isLocked() {
        return this.locked;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    @Override
    public void accept(TagAcceptor m) {
        this.accept((Visitor) m);
    }
}
