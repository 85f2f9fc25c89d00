// Stand-in for the sign-in library's profile texture (library not in this program): where a skin or cape is downloaded from.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /** The texture's name: the last part of its address. */
    public String getHash() {
        // Keeps any file extension, which the library drops.
        return this.url.substring(this.url.lastIndexOf('/') + 1);
    }

    public enum Type {
        SKIN,
        CAPE
    }
}
