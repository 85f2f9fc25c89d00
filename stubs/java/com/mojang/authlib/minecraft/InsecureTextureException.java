// Stand-in for the sign-in library's error for textures without a valid signature (library not in this program).
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
    public InsecureTextureException(String message) {
        super(message);
    }
}
