/*
 * Looks up a declared field by name on the class from a ClassReference, makes it accessible and
 * caches it after one attempt. getValue and setValue pass null as the target object to
 * ReflectionUtil, as reflection needs for a static field.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldReference
{
	private ClassReference classRef = null;
	private String fieldName = null;
	private boolean loaded = false;
	private Field field = null;

	public FieldReference(ClassReference classRef, String fieldName)
	{
		this.classRef = classRef;
		this.fieldName = fieldName;
		
		resolveField();
	}

	public Field resolveField()
	{
		if (loaded)
			return field;
		
		loaded = true;
		
		Class clazz = classRef.resolveClass();
		if (clazz == null)
			return null;
		
		try
		{
			// getDeclaredField finds only fields declared on this class itself, not inherited
			// ones, and a missing field is logged and leaves field null.
			this.field = clazz.getDeclaredField(this.fieldName);
			if (!field.isAccessible())
				field.setAccessible(true);
		}
		catch (SecurityException se)
		{
			se.printStackTrace();
		}
		catch (NoSuchFieldException nsfe)
		{
			DisplayManager.log(decode(new char[]{}, "", 209) + clazz.getName() + decode(new char[]{}, "", 128) + fieldName);
		}
		
		return field;
	}

	public Object getValue()
	{
		return ReflectionUtil.getFieldValue(null, this);
	}

	public void setValue(Object value)
	{
		ReflectionUtil.setFieldValue(null, this, value);
	}
	
	public boolean exists()
	{
		// Once resolution has run, exists reuses the cached outcome instead of looking up the
		// field again.
		if (loaded)
			return field != null;
	
		return resolveField() != null;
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
