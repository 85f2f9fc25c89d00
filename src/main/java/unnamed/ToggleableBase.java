/*
 * Abstract sound whose status is a protected active flag that starts false for subclasses to set.
 */
package unnamed;

public abstract class ToggleableBase
extends AbstractSound
implements StatusSource {
    protected boolean active = false;

    protected ToggleableBase(ResourceLocation location) {
        super(location);
    }

    @Override
    public boolean isActive() {
        return this.active;
    }
}
