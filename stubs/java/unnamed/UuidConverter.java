// Stand-in for the game's old-save owner converter (engine class not in this program): an owner saved by name gets an id made from that name.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UuidConverter {
    /** The id text for the saved owner: an id stays as it is, a name becomes the id made from its bytes; empty stays empty. */
    public static String resolveOwnerUuid(String owner) {
        if (owner == null || owner.isEmpty()) {
            return "";
        }
        try {
            return UUID.fromString(owner).toString();
        } catch (IllegalArgumentException notAnId) {
            return UUID.nameUUIDFromBytes(owner.getBytes(StandardCharsets.UTF_8)).toString();
        }
    }
}
