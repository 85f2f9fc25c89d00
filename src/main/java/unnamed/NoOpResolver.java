package unnamed;

import java.util.List;

public class NoOpResolver implements ContentProvider {

    private ItemCameraTransforms holder;

    public NoOpResolver(final ItemCameraTransforms holder) {
        this.holder = holder;
    }

    @Override
    public List<QuadData> getQuads(final EnumFacing side) {
        return null;
    }

    @Override
    public List<QuadData> getEntries() {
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
    public AtlasSprite getInfo() {
        return null;
    }

    @Override
    public ItemCameraTransforms getHolder() {
        return holder;
    }
}
