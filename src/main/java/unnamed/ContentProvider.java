package unnamed;

import java.util.List;

public interface ContentProvider {

    List<BakedQuad> getQuads(EnumFacing side);

    public List<BakedQuad> getEntries();

    public boolean isEmpty();

    public boolean isActive();

    public boolean isEnabled();

    public TextureSprite getInfo();

    public ItemCameraTransforms getHolder();
}
