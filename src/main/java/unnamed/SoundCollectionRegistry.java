package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 * Stores all {@link SoundCollection}s for a {@link SoundEntity}.
 *
 */
public class SoundCollectionRegistry {
	
	private static final String key = null;
	
	private ArrayList<SoundCollection> collections = new ArrayList<>();

	/**
	 * @param collection to add to registry
	 */
	public void add (SoundCollection collection) {
		collections.add(collection);
	}

	/**
	 * @return list of all {@link SoundCollection}s in registry
	 */
	public ArrayList<SoundCollection> getCollections () {
		return collections;
	}

	/**
	 * @param mod {@link ShaderProgram} of which to filter {@link SoundCollection}s by
	 * @return list of sound collections that belong to the same module, <code>null</code> if there are none
	 */
	public ArrayList<SoundCollection> filterByMod (ShaderProgram mod) {
		ArrayList<SoundCollection> out = new ArrayList<SoundCollection>();
		for (SoundCollection collection : this.getCollections())
			if (collection.getMod().equals(mod))
				out.add(collection);
		if (out.isEmpty())
			return null;
		else
			return out;
	}

	/**
	 * @param name to look for {@link SoundCollection} by
	 * @return <code>SoundCollection</code> if found by name, <code>null</code> otherwise
	 */
	public SoundCollection findByName (String name) {
		Iterator iterator = getCollections().iterator();
		SoundCollection collection;
		do {
			if (!iterator.hasNext()) {
				System.err.println(new StringBuilder(decode(new char[]{},"",129)).append(SoundEntity.getName()).append(decode(new char[]{},"",123)).append(name).append(decode(new char[]{},"",149)).toString());
				return null;
			}
			collection = (SoundCollection) iterator.next();
		} while (!collection.getName().equalsIgnoreCase(name));
		return collection;
	}
	
	private static String decode(char[] array, String key, int offset) {
		char[] out = array;
		for (int i = 0, keyIndex = 0; i < array.length; i++, keyIndex++)
			out[i] = (char) (array[i] + offset - key.charAt(keyIndex % key.length()));
		return new String(out);
	}

}
