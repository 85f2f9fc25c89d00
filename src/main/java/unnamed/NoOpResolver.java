package unnamed;

import java.util.List;

public class NoOpResolver implements ContentProvider {

    private ItemCameraTransforms holder;

    public NoOpResolver(final ItemCameraTransforms holder) {
        this.holder = holder;
    }

    @Override
    public List<BakedQuad> getQuads(final EnumFacing side) {
        return null;
    }

    @Override
    public List<BakedQuad> getEntries() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public TextureSprite getInfo() {
        return null;
    }

    @Override
    public ItemCameraTransforms getHolder() {
        return holder;
    }
}
