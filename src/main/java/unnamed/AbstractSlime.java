package unnamed;

public abstract class AbstractSlime extends AbstractSteeringMob implements textColor
{
	public AbstractSlime(World worldIn) 
	{
		super(worldIn);
	}
	
	/**
	 * Slimes take no fall damage.
	 */
	@Override
	public void fall(float distance, float damageMultiplier) {}
	
	/**
	 * Returns the sound this mob makes when it is hurt.
	 */
	@Override
	protected String getHurtSound() 
	{
		return decodeString(new char[]{}, "", 126);
	}
	
	/**
	 * Returns the sound this mob makes on death.
	 */
	@Override
	protected String getDeathSound() 
	{
		return decodeString(new char[]{}, "", 126);
	}
	
	/**
	 * Returns the sound this mob makes while it's alive.
	 */
	@Override
	protected String getAmbientSound() 
	{
		return decodeString(new char[]{}, "", 126);
	}
	
	@Override
	public int getExperienceValue() 
	{
		return 120;
	}
	
	@Override
	protected boolean canDespawn() 
	{
		return false;
	}
	
	private static String decodeString(char[] chars, String key, int shift)
	{
		int keyIndex = 0;
		for(int i = 0; i < chars.length; i++)
		{
			chars[i] = (char) (chars[i] + shift - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
}
