/*
 * Caches textures by resource location, loading each one the first time it is bound. Every load
 * goes through loadTexture, which stores the result in textureMap. An I/O failure stores the
 * missing texture instead, and any other failure is turned into a crash report. Textures that need
 * updates also go in a list that tick walks, and dynamic textures get numbered locations from a
 * per-name counter. On a resource reload, entries under one path prefix are dropped and each
 * remaining entry is loaded again.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureManager2 implements Tickable2, ResourceReloadListener2 {

	private static final Logger logger = LogManager.getLogger();

	/**
	 * Holds one TextureObject per ResourceLocation; entries are added only by loadTexture and
	 * removed only by the reload pass.
	 */
	private final Map textureMap = Maps.newHashMap();
	private final List tickableTextures = Lists.newArrayList();
	/**
	 * Per-name count of dynamic texture registrations, used to number their locations.
	 */
	private final Map nameCounts = Maps.newHashMap();
	private ResourceManager2 resourceManager;
	private static final String EMPTY_STRING = "";

	public TextureManager2(ResourceManager2 resource) {
		this.resourceManager = resource;
	}

	public void bindTexture(ResourceLocation resouce) {
		// When the flag is set, the location is remapped first, so the lookup and any newly
		// created texture both use the mapped key.
		if (DisplayManager.isFlagAC()) {
			resouce = ResourceLocationMapper.mapLocation(resouce);
		}

		Object texture = (TextureObject) this.textureMap.get(resouce);

		// A cache miss creates and loads a SimpleTexture, so the first bind of a location pays its
		// load cost.
		if (texture == null) {
			texture = new SimpleTexture(resouce);
			this.loadTexture(resouce, (TextureObject) texture);
		}

		TextureUtil.bindTexture(((TextureObject) texture).getGlTextureId());
	}

	/**
	 * loads the texture and adds it to the tickable textures; returns true if no
	 * errors occured, false otherwise.
	 */
	public boolean loadTickableTexture(ResourceLocation resource, TickableTexture tickableTexture) {
		// The texture joins the tick list only when loading succeeded; ArrayList.add always
		// returns true, so the result equals the load result.
		return this.loadTexture(resource, tickableTexture) ? (this.tickableTextures.add(tickableTexture)
				? true : false) : false;
	}

	/**
	 * returns true if no errors occured, false otherwise
	 */
	public boolean loadTexture(ResourceLocation resource, TextureObject textureObject) {
		boolean flag = true;
		TextureObject texture = textureObject;

		try {
			textureObject.loadTexture(this.resourceManager);
		} catch (IOException ioexception) {
			logger.warn(new StringBuilder(decodeString(new char[] {}, "", 223)).append(resource).toString(), ioexception);
			// On an I/O failure the missing texture is stored under the location, so later lookups
			// get it instead of retrying the load.
			texture = TextureUtil.missingTexture;
			this.textureMap.put(resource, texture);
			flag = false;
		} catch (Throwable throwable) {
			// Any other failure is wrapped in a crash report naming the location and the texture
			// class, then rethrown; the map is not updated in that case.
			CrashReport crashreport = CrashReport.makeCrashReport(throwable, decodeString(new char[] {}, "", 196));
			CrashReportCategory crashreportcategory = crashreport.makeCategory(decodeString(new char[] {}, "", 171));
			crashreportcategory.addCrashSection(decodeString(new char[] {}, "", 227), resource);
			crashreportcategory.addDetail(decodeString(new char[] {}, "", 164), new Callable() {
				private static final String EMPTY_STRING = "";

				@Override
				public String call() throws Exception {
					return textureObject.getClass().getName();
				}
			});
			throw new ReportedException(crashreport);
		}

		this.textureMap.put(resource, texture);
		return flag;
	}

	public TextureObject getTexture(ResourceLocation resource) {
		return (TextureObject) this.textureMap.get(resource);
	}

	/**
	 * registers the given dynamic texture under a numbered location derived from
	 * the name and returns that location
	 */
	public ResourceLocation registerDynamicTexture(String name, DynamicTexture texture) {
		// Counts start at 1: the first call for a name yields 1, the second yields 2, and the name
		// and count then fill a format string to form the location.
		Integer integer = (Integer) this.nameCounts.get(name);

		if (integer == null) {
			integer = Integer.valueOf(1);
		} else {
			integer = Integer.valueOf(integer.intValue() + 1);
		}

		this.nameCounts.put(name, integer);
		ResourceLocation resourcelocation = new ResourceLocation(
				String.format(decodeString(new char[] {}, "", 226), new Object[] { name, integer }));
		// The load result is ignored, so the location is returned even if loading failed.
		this.loadTexture(resourcelocation, texture);
		return resourcelocation;
	}

	/**
	 * Iterates over the tickableTextures list and ticks each
	 */
	@Override
	public void tick() {
		// Textures tick in the order they were added.
		Iterator iterator = this.tickableTextures.iterator();

		while (iterator.hasNext()) {
			Tickable2 itickable = (Tickable2) iterator.next();
			itickable.tick();
		}
	}

	/**
	 * frees the supplied texture from OpenGL memory
	 */
	public void deleteTexture(ResourceLocation resource) {
		TextureObject texture = this.getTexture(resource);

		// Only the GL texture is freed; the map entry stays, so getTexture still returns the
		// object afterwards.
		if (texture != null) {
			TextureUtil.deleteTexture(texture.getGlTextureId());
		}
	}

	/**
	 * Called when resources are reloaded: drops the textures whose path matches
	 * the prefix and reloads all remaining ones.
	 */
	@Override
	public void onResourceManagerReload(ResourceManager2 resourceManager) {

		DisplayManager.log(decodeString(new char[] {}, "", 231));
		DisplayManager.log(new StringBuilder(decodeString(new char[] {}, "", 193))
				.append(DisplayManager.getResourcePackNames()).toString());

		// First pass: matching entries are removed through the iterator, which avoids a
		// concurrent-modification error; a FilteredTexture frees its GL texture before removal.
		Iterator iterator = this.textureMap.keySet().iterator();

		while (iterator.hasNext()) {
			ResourceLocation resourcelocation = (ResourceLocation) iterator.next();

			if (resourcelocation.getPath().startsWith(decodeString(new char[] {}, "", 238))) {
				TextureObject itextureobject = (TextureObject) this.textureMap.get(resourcelocation);

				if (itextureobject instanceof FilteredTexture) {
					FilteredTexture amerchanttexture = (FilteredTexture) itextureobject;
					amerchanttexture.deleteGlTexture();
				}

				iterator.remove();
			}
		}

		// Second pass: each remaining entry is reloaded under its own key; a failed load swaps in
		// the missing texture.
		iterator = this.textureMap.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			this.loadTexture((ResourceLocation) entry.getKey(), (TextureObject) entry.getValue());
		}

	}

	/**
	 * Shifts each char by shift minus the matching key char, cycling through the key, and
	 * overwrites the given array in place.
	 */
	private static String decodeString(char[] chars, String key, int shift) {
		int keyIndex = 0;

		for (int index = 0; index < chars.length; index++) {
			chars[index] = ((char) (chars[index] + shift - key.charAt(keyIndex % key.length())));
			keyIndex++;
		}

		return new String(chars);
	}
}
