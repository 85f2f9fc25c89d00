/*
 * Lazily resolves a class by name with Class.forName and caches the result, including a failure,
 * so each instance tries the lookup at most once. The constructor, field and method references
 * call resolveClass before they look up their members.
 */
package unnamed;

public class ClassReference
{
	private String className = null;
	private boolean loaded = false;
	private Class resolvedClass = null;

	public ClassReference(String className)
	{
		this.className = className;

		resolveClass();
	}

	public ClassReference(Class clazz)
	{
		this.resolvedClass = clazz;
		this.className = clazz.getName();
		this.loaded = true;
	}

	public Class resolveClass()
	{
		if (loaded)
			return resolvedClass;
		
		// Set before the lookup so that a failed lookup is not retried; resolvedClass then stays
		// null and exists keeps returning false.
		loaded = true;
		
		try
		{
			resolvedClass = Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			DisplayManager.log(decode(new char[]{}, "", 126) + className);
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
		
		return resolvedClass;
	}

	public boolean exists()
	{
		if (resolveClass() != null)
			return true;
		return false;
	}

	public String getClassName()
	{
		return className;
	}
	
	// Shifts each char by the offset minus the cycled key character
	private static String decode(char[] chars, String key, int offset)
	{
		int keyIndex = 0;
		for (int i=0; i<chars.length; i++)
		{
			chars[i] = (char) (chars[i] + offset - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}
	
}
