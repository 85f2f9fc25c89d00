/*
 * Keeps two-way maps between string names and structure start or piece classes, filled once by the
 * static initializer. Saving code asks for a name by an object's runtime class. Loading code reads
 * a name string from a compound tag, finds the class, creates it with its no-argument constructor,
 * then has the new object read its own state from the same tag. The registry's maps must exist
 * before any registration call writes into them.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StructureRegistry {

	private static final Logger logger;

	/**
	 * Kept in step with structureStartNames by registerStructure, so a name maps to a class and
	 * back.
	 */
	private static Map<String, Class<? extends StructureStart>> structureStartsByName;

	private static Map<Class<? extends StructureStart>, String> structureStartNames;

	private static Map<String, Class<? extends StructurePiece>> componentsByName;

	private static Map<Class<? extends StructurePiece>, String> componentNames;

	/**
	 * Looks up the exact runtime class, so a subclass of a registered class is not found and the
	 * result is null.
	 */
	public static String getStructureName(final StructureStart structureStart) {
		return StructureRegistry.structureStartNames.get(structureStart.getClass());
	}

	public static String getComponentName(final StructurePiece structureComponent) {
		return StructureRegistry.componentNames.get(structureComponent.getClass());
	}

	/**
	 * Returns null when the tag's name is unregistered or instantiation throws; in the throwing
	 * case two warnings are logged, one from the catch and one from the null branch below.
	 */
	public static StructureStart loadStructureStart(final CompoundTag tagCompound, final World worldIn) {
		StructureStart structureStart = null;
		try {
			final Class<? extends StructureStart> clazz = StructureRegistry.structureStartsByName
					.get(tagCompound.getString(decodeString(new char[]{}, "", 207)));
			if (clazz != null) {
				// Reflection needs an accessible no-argument constructor; any failure here lands
				// in the catch and leaves structureStart null.
				structureStart = clazz.newInstance();
			}
		} catch (Exception e) {
			StructureRegistry.logger
					.warn(new StringBuilder(decodeString(new char[]{}, "", 130)).append(tagCompound.getString(decodeString(new char[]{}, "", 207))).toString());
			e.printStackTrace();
		}
		if (structureStart != null) {
			// Runs outside the try, so an exception thrown while reading state reaches the caller
			// instead of being logged.
			structureStart.readFromNBT(worldIn, tagCompound);
		} else {
			StructureRegistry.logger
					.warn(new StringBuilder(decodeString(new char[]{}, "", 133)).append(tagCompound.getString(decodeString(new char[]{}, "", 207))).toString());
		}
		return structureStart;
	}

	/**
	 * Same steps as loadStructureStart, using the piece maps and readFromNbt.
	 */
	public static StructurePiece loadStructurePiece(final CompoundTag tagCompound, final World worldIn) {
		StructurePiece structureComponent = null;
		try {
			final Class<? extends StructurePiece> clazz = StructureRegistry.componentsByName
					.get(tagCompound.getString(decodeString(new char[]{}, "", 207)));
			if (clazz != null) {
				structureComponent = clazz.newInstance();
			}
		} catch (Exception e) {
			StructureRegistry.logger
					.warn(new StringBuilder(decodeString(new char[]{}, "", 198)).append(tagCompound.getString(decodeString(new char[]{}, "", 207))).toString());
			e.printStackTrace();
		}
		if (structureComponent != null) {
			structureComponent.readFromNbt(worldIn, tagCompound);
		} else {
			StructureRegistry.logger
					.warn(new StringBuilder(decodeString(new char[]{}, "", 151)).append(tagCompound.getString(decodeString(new char[]{}, "", 207))).toString());
		}
		return structureComponent;
	}

	private static void registerStructure(final Class<? extends StructureStart> startClass,
			final String structureName) {
		// A repeated name replaces its class here, while the earlier class keeps its entry in the
		// reverse map.
		StructureRegistry.structureStartsByName.put(structureName, startClass);
		StructureRegistry.structureStartNames.put(startClass, structureName);
	}

	/**
	 * Package-private so other classes in this package can add their pieces during static
	 * initialization.
	 */
	static void registerComponent(final Class<? extends StructurePiece> componentClass,
			final String componentName) {
		StructureRegistry.componentsByName.put(componentName, componentClass);
		StructureRegistry.componentNames.put(componentClass, componentName);
	}

	// Shifts each char by the offset minus the matching key char.
	private static String decodeString(final char[] chars, final String key, final int offset) {
		int keyIndex = 0;
		for (int index = 0; index < chars.length; ++index) {
			chars[index] = (char) (chars[index] + offset - key.charAt(keyIndex % key.length()));
			++keyIndex;
		}
		return new String(chars);
	}

	static {
		// The maps are created before the register calls below, which would otherwise fail on null
		// maps.
		logger = LogManager.getLogger();
		StructureRegistry.structureStartsByName = Maps.newHashMap();
		StructureRegistry.structureStartNames = Maps.newHashMap();
		StructureRegistry.componentsByName = Maps.newHashMap();
		StructureRegistry.componentNames = Maps.newHashMap();
		registerStructure(MineshaftStart.class, decodeString(new char[]{}, "", 134));
		registerStructure(VillageStructure.Start.class, decodeString(new char[]{}, "", 191));
		registerStructure(WeightedStructureGenerator.Start.class, decodeString(new char[]{}, "", 132));
		registerStructure(StrongholdMapGen.Start.class, decodeString(new char[]{}, "", 146));
		registerStructure(MapGenScatteredFeature.Start.class, decodeString(new char[]{}, "", 213));
		registerStructure(VillageGenerator2.VillageStart.class, decodeString(new char[]{}, "", 136));
		// Piece registration is handed to these generator classes after all structure starts are
		// in place.
		StructureGenerator.registerPieces();
		VillageStructure.registerPieces();
		StructureBootstrapN.registerPieces();
		StrongholdPieces.registerPieces();
		ComponentGenerator.registerAll();
		StructureBootstrapP.registerPieces();
	}
}
