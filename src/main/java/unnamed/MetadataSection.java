/*
 * Marker type for parsed metadata sections such as animation or transform data.
 */
package unnamed;

public interface MetadataSection {
}
