/*
 * Marker interface with shared predicates for picking out entities that implement it.
 */
package unnamed;

import com.google.common.base.Predicate;

public interface HostileMob extends textColor {
	public static final Predicate<Entity> hostileSelector = new Predicate<Entity>() {
		@Override
		public boolean apply(Entity entity) {
			return entity instanceof HostileMob;
		}
	};
	
	public static final Predicate<Entity> nonPeacefulSelector = new Predicate<Entity>() {
		@Override
		public boolean apply(Entity entity) {
			// Invisible implementers fail this test, so selectors using it skip them.
			if(entity instanceof HostileMob && !entity.isInvisible()) {
				return true;
			}
			
			return false;
		}
	};
}
