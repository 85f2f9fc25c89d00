/*
 * Common base type for serializers that read one metadata section type.
 */
package unnamed;

public abstract class AbstractMetadataSerializer<T extends MetadataSection> implements MetadataSectionSerializer<T> {
}
