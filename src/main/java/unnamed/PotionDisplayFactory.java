/*
 * Interface that maps block data to a resource variant location.
 */
package unnamed;

public interface PotionDisplayFactory {
	ResourceVariantLocation getVariantLocation(AdventureBlockData blockData);
}
