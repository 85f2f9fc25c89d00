/*
 * Lets an implementing class report its one-byte type code through getType.
 */
package unnamed;

public interface Typed {
    byte getType();
}
