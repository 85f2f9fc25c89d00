/*
 * Resolves a declared method by name, and optionally by parameter types, on the class from a
 * ClassReference, then makes it accessible and caches it. The two-argument constructor passes null
 * types, so it accepts the first declared method with that name. Resolution runs once, and
 * deactivate makes later lookups report no method.
 */
package unnamed;

import java.lang.reflect.Method;

public class MethodReference
{
	private ClassReference classRef = null;
	private String methodName = null;
	private Class[] parameterTypes = null;
	private boolean loaded = false;
	private Method method = null;

	public MethodReference(ClassReference classRef, String methodName)
	{
		this(classRef, methodName, (Class[])null);
	}

	public MethodReference(ClassReference classRef, String methodName, Class[] parameterTypes)
	{
		this.classRef = classRef;
		this.methodName = methodName;
		this.parameterTypes = parameterTypes;
		
		resolveMethod();
	}

	public Method resolveMethod()
	{
		if (loaded)
			return method;
		
		loaded = true;
		
		Class clazz = classRef.resolveClass();
		if (clazz == null)
			return null;
		
		Method[] candidates = clazz.getDeclaredMethods();
		for (int i=0; i<candidates.length; i++)
		{
			Method candidate = candidates[i];
			if (!candidate.getName().equals(this.methodName) )
				continue;
			
			// With null parameterTypes any overload matches, so which overload wins depends on the
			// order getDeclaredMethods returns, which is not specified.
			if (this.parameterTypes != null)
			{
				Class[] candidateTypes = candidate.getParameterTypes();
				if (!ReflectionUtil.matchesTypes(this.parameterTypes, candidateTypes) )
					continue;
			}
			
			this.method = candidate;
			
			if (!this.method.isAccessible())
				this.method.setAccessible(true);
			
			return method;
		}
		
		// Reached only when no candidate matched; the miss is logged and, since loaded is already
		// true, never retried.
		DisplayManager.log(decode(new char[]{}, "", 121) + clazz.getName() + decode(new char[]{}, "", 138) + methodName);
		
		return null;
	}
	
	public boolean exists()
	{
		if (loaded)
			return method != null;
	
		return resolveMethod() != null;
	}
	
	public Class getReturnType()
	{
		Method m = resolveMethod();
		// Yields null rather than throwing when the method is absent or deactivated.
		return m == null ? null : m.getReturnType();
	}
	
	public void deactivate()
	{
		loaded = true;
		method = null;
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
