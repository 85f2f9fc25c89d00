// Stand-in for the game's player id helper (engine class not in this program): a profile's id, or for a profile without one an id made from its name (as old saves' owners get one).
package unnamed;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PlayerUuids {
    /**
     * A missing id comes from the bare name here; the game hashes the name with a prefix, so the
     * ids differ.
     */
    public static UUID getUuid(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(profile.getName().getBytes(StandardCharsets.UTF_8));
    }
}
