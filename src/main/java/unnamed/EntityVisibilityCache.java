/*
 * Caches line-of-sight answers for one entity. The first canSee call for another entity runs
 * canEntityBeSeen inside a profiler section and stores the result in the allowed or denied list.
 * Later calls answer from those lists, which are scanned linearly, until clear empties both lists.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class EntityVisibilityCache {
	EntityLiving entity;

	List<Entity> allowedEntities = Lists.newArrayList();

	List<Entity> deniedEntities = Lists.newArrayList();

	public EntityVisibilityCache(EntityLiving entityObjIn) {
		entity = entityObjIn;
	}

	public void clear() {
		allowedEntities.clear();
		deniedEntities.clear();
	}

	public boolean canSee(Entity entityIn) {
		if (allowedEntities.contains(entityIn)) {
			return true;
		} else if (deniedEntities.contains(entityIn)) {
			return false;
		} else {
			entity.worldObj.profiler.startSection(decryptString(new char[] {}, "", 211));
			boolean flag = entity.canEntityBeSeen(entityIn);
			entity.worldObj.profiler.endSection();

			if (flag) {
				allowedEntities.add(entityIn);
			} else {
				deniedEntities.add(entityIn);
			}

			return flag;
		}
	}

	/**
	 * Each character is shifted by the shift value minus a key character, and the key repeats as
	 * the index advances.
	 */
	private static String decryptString(char[] chars, String key, int shift) {
		int i = 0;

		for (int j = 0; j < chars.length; ++j) {
			chars[j] = (char) (chars[j] + shift - key.charAt(i % key.length()));
			++i;
		}

		return new String(chars);
	}
}
