// Stand-in for the game's particle kinds (engine class not in this program): each kind with its name and the count of numbers it takes after its name.
package unnamed;

public enum ParticleType {
    HEART(0),
    NOTE(0),
    PORTAL(0),
    REDSTONE(0),
    SLIME(0),
    SMOKE(0),
    SPAWN_BURST(0),
    SPAWN_PUFF(0),
    LEAVES(0);

    private final String particleName;
    private final int argumentCount;

    ParticleType(int argumentCount) {
        this.particleName = this.name().toLowerCase();
        this.argumentCount = argumentCount;
    }

    public String getParticleName() {
        return this.particleName;
    }

    public int getArgumentCount() {
        return this.argumentCount;
    }

    public boolean hasArgument() {
        return this.argumentCount > 0;
    }

    public static String[] getParticleNames() {
        ParticleType[] types = values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; ++i) {
            names[i] = types[i].getParticleName();
        }
        return names;
    }
}
