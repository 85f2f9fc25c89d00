package unnamed;

public class NamedThing extends ChestTileEntity {

    /**
     * @return the name
     */
    @Override
    public String getName() {
        return this.hasCustomName() ? customName : decode(new char[]{}, "", 207);
    }

    @Override
    public String getDefaultName() {
        return decode(new char[]{}, "", 140);
    }

    // Shifts each char by the offset minus the matching char of the repeating key.
    private static String decode(char[] cs, String s, int i) {
        int i1 = 0;
        for (int i2 = 0; i2 < cs.length; i2++) {
            cs[i2] = (char) (cs[i2] + i - s.charAt(i1 % s.length()));
            i1++;
        }
        return new String(cs);
    }
}
