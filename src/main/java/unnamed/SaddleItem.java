/*
 * Saddles an adult, unsaddled pig when the item is used on it or hits it, playing a sound and
 * using one item.
 */
package unnamed;

public class SaddleItem extends Item
{
	public SaddleItem()
	{
		this.maxStackSize = 1;
		this.setCreativeTab(CreativeTab.TRANSPORTATION);
	}

	/**
	 * Callback for item usage on an entity
	 */
	@Override
	public boolean onItemUse(AdventureBlockData stack, EntityPlayer playerIn, LivingEntity target)
	{
		if (target instanceof EntityPig)
		{
			EntityPig entitypig = (EntityPig) target;

			// Children and already-saddled pigs are skipped, yet the method still returns true
			// because the target is a pig.
			if (!entitypig.isSaddled() && !entitypig.isChild())
			{
				entitypig.setSaddled(true);
				entitypig.worldObj.playSoundAtEntity(entitypig, decrypt(new char[] {	}, "", 130), 0.5F, 1.0F);
				--stack.count;
			}

			return true;
		}
		return false;
	}

	@Override
	public boolean hitEntity(AdventureBlockData stack, LivingEntity target, LivingEntity attacker)
	{
		this.onItemUse(stack, null, target);
		return true;
	}

	/**
	 * Shifts each character by shift minus the key character at the same position, cycling through
	 * the key, and writes the result back into source.
	 */
	private static String decrypt(char[] source, String key, int shift)
	{
		int offset = 0;

		for (int pos = 0; pos < source.length; pos++)
		{
			source[pos] = (char) (source[pos] + shift - key.charAt(offset % key.length()));
			offset++;
		}

		return new String(source);
	}
}
