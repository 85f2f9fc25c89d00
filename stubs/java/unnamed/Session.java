// Stand-in for the game's user session (engine class not in this program): the name the player signed in with, its
// player id and its token (none without a sign-in service).
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Session {
    private final String username;
    private final String playerId;
    private final String token;

    public Session(String username, String playerId, String token) {
        this.username = username;
        this.playerId = playerId;
        this.token = token;
    }

    /** A session for a name alone: the id is made from the name, as the game's offline players get it. */
    public Session(String username) {
        this(username, UUID.nameUUIDFromBytes(username.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""), "");
    }

    public String getUsername() {
        return this.username;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    public String getToken() {
        return this.token;
    }

    /** The signed-in player's profile: the player id (32 hex digits) as a UUID, and the name. */
    public com.mojang.authlib.GameProfile getProfile() {
        // A malformed id throws here; the game's profile gets a null id instead.
        UUID id = new UUID(Long.parseUnsignedLong(this.playerId.substring(0, 16), 16), Long.parseUnsignedLong(this.playerId.substring(16), 16));
        return new com.mojang.authlib.GameProfile(id, this.username);
    }
}
