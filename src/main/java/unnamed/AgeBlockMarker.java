/*
 * Declares a class with no members that only implements BlockMarker.
 */
package unnamed;

public class AgeBlockMarker implements BlockMarker {
}
