/*
 * An Error subtype that adds no members, only a distinct type.
 */
package unnamed;

public class PacketError extends Error
{
}
