package unnamed;

public class BlindSprint extends Module {
    public BlindSprint() {
        super(decrypt(new char[]{},
                "", 203), decrypt(new char[]{},
                "", 203), 33, Category.MOVEMENT, 13849600);
    }

    @Override
    public void onUpdate() {
        nH player = f.jF;
        // Start sprinting only when moving forward with enough food and not blinded
        if (!player.arj && player.ark && player.bk()
                && !player.IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll(ts.bda)
                && player.zK().DY() > 6 && !(player.atV <= 0.0F)) {
            f.jF.IIlllIIllIlllIlllIIlllIIIlIllIIIlllIIlIIIlIlllIlllfdfhffsafdIIllIIIlIIllIIlIIlIllIIIllIIlllIIIllIIIllIIlllIIllIIllIIllIlllIlllIIIllIllIlIllIIlllIlllIIIlllIlllIlllIllIIllIIIllIIllIlllIIllIIllIIlllIIlIIlllIIIlIlIllIIlIIllIIIlIIlIIlIIIlllIIIllIIIllIIlIl(true);
        }
    }

    @Override
    public void onEnable() {
        EventManager.register(this);
    }

    @Override
    public void onDisable() {
        EventManager.unregister(this);
    }

    private static String decrypt(char[] buttEater, String clientName, int moduleName) {
        int dataShit = 0;
        for (int i = 0; i < buttEater.length; i++) {
            buttEater[i] = (char) (buttEater[i] + (moduleName - clientName.charAt(dataShit % clientName.length())));
            dataShit++;
        }
        return new String(buttEater);
    }
}
