// Stand-in for the sign-in library's player profile (library not in this program): an id, a name and extra properties.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public PropertyMap getProperties() {
        return this.properties;
    }

    /** A profile is complete when it has both an id and a name. */
    public boolean isComplete() {
        // A name of spaces passes here, unlike the library.
        return this.id != null && this.name != null && !this.name.isEmpty();
    }
}
