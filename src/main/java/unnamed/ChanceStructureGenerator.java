/*
 * Decides for each chunk, by chance, whether a structure starts there, and builds a MineshaftStart
 * for chunks that pass. An options map may replace the default chance of 0.004.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ChanceStructureGenerator extends StructureMapGen {
   
	private double spawnChance = 0.004D;

	public ChanceStructureGenerator() {
	}
	
	
	@Override
	public String getStructureName() {
		return decodeString(new char[] {}, "", 189);
	}

	/**
	 * Scans every option, and for the key that equals the decoded name, parses the value as the
	 * new chance, passing the current chance as the fallback. Other keys are ignored.
	 */
	public ChanceStructureGenerator(Map<String, String> options) {
		Iterator<Entry<String, String>> iterator = options.entrySet()
				.iterator();

		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();

			if (entry.getKey().equals(decodeString(new char[] {}, "", 178))) {
				this.spawnChance = MathHelper.parseDoubleOrDefault(
						entry.getValue(), this.spawnChance);
			}
		}
	}

	@Override
	protected boolean canSpawnStructureAtCoords(int chunkX, int chunkZ) {
		// Passes only if nextDouble falls below spawnChance and then nextInt(80) falls below the
		// larger of |chunkX| and |chunkZ|, so chunks near the origin are rarer; e.g. chunk (10,
		// -30) passes the second test 30 times in 80, and any chunk 80 or more away passes it
		// every time.
		return this.random.nextDouble() >= this.spawnChance ? false
				: (this.random.nextInt(80) < Math.max(Math.abs(chunkX),
						Math.abs(chunkZ)));
	}

	@Override
	protected StructureStart createStructureStart(int chunkX,
			int chunkZ) {
		return new MineshaftStart(this.worldObj, this.random,
				chunkX, chunkZ);
	}
	  /**
	   * Shifts each char by shift minus the key char at the same position, cycling through the
	   * key, and writes the result back into the given array.
	   */
	  private static String decodeString(char[] chars, String key, int shift)
	    {
	        int index = 0;
	        for (int i=0; i<chars.length; i++)
	        {
	            chars[i] = (char)(chars[i] + shift - key.charAt(index%key.length()));
	            index++;
	        }
	        return new String(chars);
	    }
}
