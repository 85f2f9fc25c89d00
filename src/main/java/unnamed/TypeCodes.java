/*
 * Declares five byte type codes, 0x00 to 0x04, as shared constants.
 */
package unnamed;

public class TypeCodes {

    public static final byte TYPE_0 = 0x00;
    public static final byte TYPE_1 = 0x01;
    public static final byte TYPE_2 = 0x02;
    public static final byte TYPE_3 = 0x03;
    public static final byte TYPE_4 = 0x04;

}
