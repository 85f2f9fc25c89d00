/*
 * Resolves player profile textures and registers their images with the texture manager.
 * loadProfileTextures looks the textures up on a background executor, then hands each skin or cape
 * to loadSkin through the client's scheduled-task queue. loadSkin either reuses a texture already
 * registered under the hash-based location or registers a DownloadedTexture backed by a file in
 * the cache directory. getTextures answers from a short-lived cache of unsecured lookups.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is used to load and download Minecraft profile textures. It
 * allows you to query a client with a GameProfile and retrieve it's textures.
 */
public class SkinManager {
    /**
     * With zero core threads and an unbounded queue that never fills, tasks are queued and run by
     * one on-demand worker that exits after a minute idle.
     */
    private static final ExecutorService executorService = new ThreadPoolExecutor(0, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
    private final TextureManager2 textureManager;
    private final File skinCacheDirectory;
    private final MinecraftSessionService sessionService;
    /**
     * Entries expire 15 seconds after their last access.
     */
    private final LoadingCache<GameProfile, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>> skinCache;

    public SkinManager(TextureManager2 manager, File cacheDirectory, MinecraftSessionService sessionService) {
        this.textureManager = manager;
        this.skinCacheDirectory = cacheDirectory;
        this.sessionService = sessionService;
        this.skinCache = CacheBuilder.newBuilder().expireAfterAccess(15L, TimeUnit.SECONDS).build(new CacheLoader<GameProfile, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>>() {
            public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> load(GameProfile p_load_1_) throws Exception {
                // The loader calls the client's session service rather than the sessionService
                // field, and does not require signed textures.
                return GameClient.getInstance().getSessionService().getTextures(p_load_1_, false);
            }
        });
    }


    /**
     * Used to load and download a skin texture
     */
    public ResourceLocation loadSkin(MinecraftProfileTexture profileTexture, final MinecraftProfileTexture.Type type) {
        return this.loadSkin(profileTexture, type, null);
    }

    /**
     * Used to load and download a skin texture
     */
    public ResourceLocation loadSkin(final MinecraftProfileTexture profileTexture, final MinecraftProfileTexture.Type type, final SkinAvailableCallback skinAvailableCallback) {
        // The location is keyed by the texture hash, so identical textures share one registration.
        final ResourceLocation resourcelocation = new ResourceLocation(decode(new char[]{}, "", 131) + profileTexture.getHash());
        TextureObject itextureobject = this.textureManager.getTexture(resourcelocation);

        // When the texture is already registered, the callback runs at once on the calling thread.
        if (itextureobject != null) {
            if (skinAvailableCallback != null) {
                skinAvailableCallback.onSkinAvailable(type, resourcelocation, profileTexture);
            }
        } else {
            // The cache path uses the first two hash characters as a subdirectory, so hash ab12cd
            // is stored at ab/ab12cd under the cache directory.
            File file1 = new File(this.skinCacheDirectory, profileTexture.getHash().length() > 2 ? profileTexture.getHash().substring(0, 2) : decode(new char[]{}, "", 138));
            File file2 = new File(file1, profileTexture.getHash());
            // Only skins get the ImageBufferDownload step; capes pass through unchanged.
            final ImageProcessor imageBuffer = type == MinecraftProfileTexture.Type.SKIN ? new ImageBufferDownload() : null;
            DownloadedTexture downloadedTexture = new DownloadedTexture(file2, profileTexture.getUrl(), DefaultPlayerSkin.getDefaultSkin(), new ImageProcessor() {
                @Override
                public BufferedImage process(BufferedImage image) {
                    if (imageBuffer != null) {
                        image = imageBuffer.process(image);
                    }

                    return image;
                }

                // The callback is tied to reset, so it fires when DownloadedTexture calls reset
                // rather than when this method returns.
                @Override
                public void reset() {
                    if (imageBuffer != null) {
                        imageBuffer.reset();
                    }

                    if (skinAvailableCallback != null) {
                        skinAvailableCallback.onSkinAvailable(type, resourcelocation, profileTexture);
                    }
                }
            });
            this.textureManager.loadTexture(resourcelocation, downloadedTexture);
        }

        // The location is returned immediately, even while the image may still be downloading.
        return resourcelocation;
    }

    /**
     * Used to load profile textures and call back to the provided
     * SkinAvailableCallback when they are available for use
     */
    public void loadProfileTextures(final GameProfile profile, final SkinAvailableCallback skinAvailableCallback, final boolean requireSecure) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // An InsecureTextureException from the lookup is ignored and leaves this map
                // empty, which allows the fallback below.
                final Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = Maps.<MinecraftProfileTexture.Type, MinecraftProfileTexture>newHashMap();

                try {
                    map.putAll(sessionService.getTextures(profile, requireSecure));
                } catch (InsecureTextureException e) {
                }

                // The fallback applies only to the session's own profile, and it overwrites that
                // profile's properties with the client's filled ones before retrying unsecured.
                if (map.isEmpty() && profile.getId().equals(GameClient.getInstance().getSession().getProfile().getId())) {
                    profile.getProperties().clear();
                    profile.getProperties().putAll((Multimap) GameClient.getInstance().getFilledProfileProperties());
                    map.putAll(sessionService.getTextures(profile, false));
                }
                // The loadSkin calls are posted to the client's task queue, so texture
                // registration happens there and not on the executor thread.
                GameClient.getInstance().addScheduledTask(new Runnable() {
                    @Override
                    public void run() {
                        if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                            loadSkin(map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN, skinAvailableCallback);
                        }

                        if (map.containsKey(MinecraftProfileTexture.Type.CAPE)) {
                            loadSkin(map.get(MinecraftProfileTexture.Type.CAPE), MinecraftProfileTexture.Type.CAPE, skinAvailableCallback);
                        }
                    }
                });
            }
        });
    }

    /**
     * getUnchecked raises an unchecked exception if the loader fails.
     */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile) {
        return this.skinCache.getUnchecked(profile);
    }

    public interface SkinAvailableCallback {
        void onSkinAvailable(MinecraftProfileTexture.Type p_onSkinAvailable_1_, ResourceLocation p_onSkinAvailable_2_, MinecraftProfileTexture p_onSkinAvailable_3_);
    }

    /**
     * Overwrites the array in place: each character is shifted by the number minus the key
     * character at the same position, cycling through the key.
     */
    private static String decode(char[] p_decode_0_, String p_decode_1_, int p_decode_2_) {
        int i = 0;

        for (int j = 0; j < p_decode_0_.length; ++j) {
            p_decode_0_[j] = (char) (p_decode_0_[j] + p_decode_2_ - p_decode_1_.charAt(i % p_decode_1_.length()));
            ++i;
        }

        return new String(p_decode_0_);
    }
}
