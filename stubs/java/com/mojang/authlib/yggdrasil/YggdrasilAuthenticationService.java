// Stand-in for the sign-in library's authentication service (library not in this program): its services answer
// locally and never contact a server: no name is found remotely and profiles keep the properties they already hold.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.ProfileLookupCallback;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import java.net.Proxy;

public class YggdrasilAuthenticationService {
    private final Proxy proxy;
    private final String clientToken;

    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
        this.proxy = proxy;
        this.clientToken = clientToken;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

    public String getClientToken() {
        return this.clientToken;
    }

    public MinecraftSessionService createMinecraftSessionService() {
        return new MinecraftSessionService() {
            @Override
            public GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure) {
                return profile;
            }

            /** No texture server: a profile has no textures here. */
            @Override
            public java.util.Map<com.mojang.authlib.minecraft.MinecraftProfileTexture.Type, com.mojang.authlib.minecraft.MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
                return new java.util.HashMap<com.mojang.authlib.minecraft.MinecraftProfileTexture.Type, com.mojang.authlib.minecraft.MinecraftProfileTexture>();
            }

            @Override
            public void joinServer(String playerId, String token, String serverId) throws com.mojang.authlib.exceptions.AuthenticationException {
                // Joining a server always fails here; the library would ask the session server
                // instead.
                throw new com.mojang.authlib.exceptions.AuthenticationUnavailableException("no sign-in server to join " + serverId);
            }
        };
    }

    public GameProfileRepository createProfileRepository() {
        return new GameProfileRepository() {
            @Override
            public void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback) {
                for (String name : names) {
                    // Every name is reported as failed, with a profile that has no id.
                    callback.onProfileLookupFailed(new GameProfile(null, name), new IllegalStateException("no sign-in server: " + name));
                }
            }
        };
    }
}
