/*
 * Maps every state of a block to its resource variant location.
 */
package unnamed;

import java.util.Map;

public interface IStateMapper {
    Map<SortedCollections, ResourceVariantLocation> getStateMap(Block blocks);
}
