// Stand-in for the sign-in library's session service (library not in this program): fills in profile properties.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

public interface MinecraftSessionService {
    GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);

    /** The profile's skin and cape textures by type. */
    java.util.Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure);

    /** Tells the sign-in service that the player joins the server with that id. */
    void joinServer(String playerId, String token, String serverId) throws com.mojang.authlib.exceptions.AuthenticationException;
}
