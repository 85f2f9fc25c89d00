/*
 * Adds no members of its own and only extends textColor, so implementers carry that type.
 */
package unnamed;

public interface TradeMarker extends textColor {
    
}
