// Stand-in for the game's creature marker interface (engine class not in this program; the first commit calls it by this name): tags a type as a creature kind.
package unnamed;

public interface textColor {
}
