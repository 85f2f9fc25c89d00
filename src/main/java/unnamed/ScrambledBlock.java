/*
 * A block item that passes its block twice to the superclass, along with three names. Each name is
 * built by unscramble from a char array, a shared key string and an offset. getMetadata turns an
 * item damage value into block metadata by shifting it left two bits.
 */
package unnamed;

public class ScrambledBlock extends BlockItemNamed {

    public ScrambledBlock(Block block) {
        super(block, block, 
                new String[]{
                        unscramble(new char[]{'\u0317','\u02f6','\u0241','\u02cc','\u029c','\u025f'}, "\u0368\u0342\u0287\u0325\u02f3\u02a5\u0375\u035a\u0327\u02be\u02aa\u0383\u0325\u02bc\u0371", 186),
                        unscramble(new char[]{'\u033c', '\u030f', '\u0251', '\u02ed', '\u02bc', '\u027a', '\u0342', '\u0334', '\u02cc', '\u0280', '\u0278', '\u0345', '\u02ed', '\u0282', '\u0336'}, "\u0368\u0342\u0287\u0325\u02f3\u02a5\u0375\u035a\u0327\u02be\u02aa\u0383\u0325\u02bc\u0371", 159),
                        unscramble(new char[]{'\u0356', '\u031f', '\u0271', '\u0316', '\u02af', '\u027e', '\u035a', '\u0333', '\u0306', '\u029b', '\u0286'}, "\u0368\u0342\u0287\u0325\u02f3\u02a5\u0375\u035a\u0327\u02be\u02aa\u0383\u0325\u02bc\u0371", 136)
                });
    }
    
    @Override
    public int getMetadata(int damage) {
        // Multiplies by four, so damage 3 gives metadata 12 and the lowest two bits are always
        // zero.
        return damage << 2;
    }
    
    // Shifts each char by the offset minus the repeating key char.
    private static String unscramble(char[] cs, String s, int i) {
        // Writes back into cs itself. index moves with j, and the modulo makes the key repeat when
        // cs is longer than the key.
        int index = 0;
        for (int j=0;j<cs.length;j++) {
            cs[j]=(char)(cs[j]+i-s.charAt(index%s.length()));
            index++;
        }
        return new String(cs);
    }
    
}
