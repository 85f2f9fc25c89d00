// Stand-in for the game's login success packet (engine class not in this program): the profile the server logged in.
package unnamed;

import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.util.UUID;

public class LoginSuccessPacket implements PacketSerializer {
    private GameProfile profile;

    public LoginSuccessPacket() {
    }

    public LoginSuccessPacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.profile = new GameProfile(UUID.fromString(buf.readString(36)), buf.readString(16));
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.profile.getId() == null ? "" : this.profile.getId().toString());
        buf.writeString(this.profile.getName());
    }

    @Override
    public void accept(TagAcceptor handler) {
        ((LoginPacketListener) handler).handleLoginSuccess(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}
