/*
 * Finds and caches a declared constructor whose parameter types match a given list, on the class
 * resolved by a ClassReference, and makes it accessible. Resolution runs once, from the
 * constructor, and later calls return the cached result. deactivate forces a null result without
 * any further lookup.
 */
package unnamed;

import java.lang.reflect.Constructor;

public class ConstructorReference
{
	private ClassReference classRef = null;
	private Class[] parameterTypes = null;
	private boolean loaded = false;
	private Constructor constructor = null;

	public ConstructorReference(ClassReference classRef, Class[] parameterTypes)
	{
		this.classRef = classRef;
		this.parameterTypes = parameterTypes;
		
		resolveConstructor();
	}

	public Constructor resolveConstructor()
	{
		if (loaded)
			return constructor;
		
		loaded = true;
		
		// If the class cannot be resolved, loaded is already true, so constructor stays null for
		// good and no warning is logged here.
		Class clazz = classRef.resolveClass();
		if (clazz == null)
			return null;
		
		this.constructor = findConstructor(clazz, parameterTypes);
		
		if (this.constructor == null)
			DisplayManager.warn(decode(new char[]{}, "", 223) + clazz.getName() + decode(new char[]{}, "", 199) + DisplayManager.describe(parameterTypes));
		
		if (this.constructor != null && !this.constructor.isAccessible())
			this.constructor.setAccessible(true);
		
		return this.constructor;
	}
	
	private static Constructor findConstructor(Class clazz, Class[] types)
	{
		// Declared constructors include non-public ones, and the first one that
		// ReflectionUtil.matchesTypes accepts is returned, in the order reflection lists them.
		Constructor[] candidates = clazz.getDeclaredConstructors();
		for (int i=0; i<candidates.length; i++)
		{
			Constructor candidate = candidates[i];
			
			Class[] candidateTypes = candidate.getParameterTypes();
			if (ReflectionUtil.matchesTypes(types, candidateTypes) )
				return candidate;
		}
		
		return null;
	}
	
	public boolean exists()
	{
		if (loaded)
			return constructor != null;
	
		return resolveConstructor() != null;
	}
	
	public void deactivate()
	{
		loaded = true;
		constructor = null;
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
