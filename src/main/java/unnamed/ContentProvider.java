package unnamed;

import java.util.List;

public interface ContentProvider {

    List<QuadData> getQuads(EnumFacing side);

    public List<QuadData> getEntries();

    public boolean isEmpty();

    public boolean isActive();

    public boolean isEnabled();

    public AtlasSprite getInfo();

    public ItemCameraTransforms getHolder();
}
