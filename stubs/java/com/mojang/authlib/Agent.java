// Stand-in for the sign-in library's agent (library not in this program): the game a profile lookup is made for.
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent("game", 1);
    private final String name;
    private final int version;

    public Agent(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return this.name;
    }

    public int getVersion() {
        return this.version;
    }
}
