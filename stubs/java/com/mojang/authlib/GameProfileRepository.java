// Stand-in for the sign-in library's profile repository (library not in this program): finds profiles by name.
package com.mojang.authlib;

public interface GameProfileRepository {
    void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback);
}
