/*
 * Defines a colored effect that draws neither the entity itself nor its label, and never shows
 * through walls.
 */
package unnamed;

public class ColoredNameEffect extends BaseEffect {

    public ColoredNameEffect(EffectColor color) {
        super(color);
        // initEffect is called only after super(color) has been passed the color.
        initEffect();
    }

    @Override
    public boolean canRenderSelf() {
        return false;
    }

    @Override
    public boolean canRenderLabel() {
        return false;
    }

    @Override
    public boolean renderThroughWalls() {
        return false;
    }
}
