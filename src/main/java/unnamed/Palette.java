package unnamed;

import java.util.Random;

/** Colours of the cheat client's screens. */
public class Palette {
    private static final Random random = new Random();

    public static int random() {
        return 0xFF000000 | random.nextInt(0x1000000);
    }
}
