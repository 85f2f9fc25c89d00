package unnamed;

import java.util.Map;

public interface IStateMapper {
    Map<IBlockState, BlockStateName> getStateMap(Block2 blocks);
}
