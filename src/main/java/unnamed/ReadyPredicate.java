/*
 * A Guava Predicate that accepts an entity only when it can be collided with.
 */
package unnamed;

import com.google.common.base.Predicate;

class ReadyPredicate implements Predicate
{
    ReadyPredicate(WorldRenderer parent)
    {
        this.parent = parent;
    }

    public boolean isReady(Entity entity)
    {
        return entity.canBeCollidedWith();
    }

    @Override
    public boolean apply(Object object)
    {
        // The cast is unchecked, so a non-Entity argument throws ClassCastException.
        return isReady((Entity)object);
    }

    final WorldRenderer parent;
}
