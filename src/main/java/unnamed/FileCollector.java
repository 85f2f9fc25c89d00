/*
 * Lists the paths of files in a resource pack that start with a prefix and end with a suffix. A
 * directory pack is only checked against a given list of candidate paths. Any other
 * AbstractResourcePack is traced to its backing file, which is walked either as a folder tree or
 * as zip entries. Paths must begin with a root prefix, which is stripped before matching. Every
 * failure path yields an empty array rather than null. A separate helper averages an int array.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileCollector {

	/**
	 * The DirectoryResourcePack test comes first, so such packs always take the fixed-path route.
	 * Unknown pack types, a missing backing file, or a path that is neither a folder nor a regular
	 * file give an empty array.
	 */
	public static String[] collectFiles(ResourcePack resourcePack, String prefix, String suffix, String[] fixedPaths) {

		if (resourcePack instanceof DirectoryResourcePack) {
			return collectFilesFixed(resourcePack, fixedPaths);
		} else if (!(resourcePack instanceof AbstractResourcePack)) {
			return new String[0];
		} else {
			AbstractResourcePack res = (AbstractResourcePack) resourcePack;
			File packFile = ResourcePackFileLookup.getResourcePackFile(res);

			return packFile == null ? new String[0] : (packFile.isDirectory() ? collectFilesFolder(packFile, "", prefix, suffix) : (packFile.isFile() ? collectFilesZIP(packFile, prefix, suffix) : new String[0]));
		}
	}

	// Keeps only those of the given paths that the pack actually contains
	private static String[] collectFilesFixed(ResourcePack resourcepack, String[] fixedPaths) {
		// A null list yields an empty array. Duplicates in fixedPaths are kept if the resource
		// exists.
		if (fixedPaths == null) {
			return new String[0];
		} else {
			List found = new ArrayList();

			for (int i = 0; i < fixedPaths.length; ++i) {
				String path = fixedPaths[i];
				ResourceLocation resourcelocation = new ResourceLocation(path);

				if (resourcepack.resourceExists(resourcelocation)) {
					found.add(path);
				}
			}

			return (String[]) found.toArray(new String[found.size()]);
		}
	}

	/**
	 * basePath carries the path relative to the walk's root. Each subfolder extends it with its
	 * name plus a decoded separator.
	 */
	private static String[] collectFilesFolder(File folder, String basePath, String prefix, String suffix) {
		List list = new ArrayList();
		String rootPrefix = decrypt(new char[] {}, "", 215);
		File[] children = folder.listFiles();

		// listFiles returns null when the folder cannot be listed, so that case yields an empty
		// result.
		if (children == null) {
			return new String[0];
		} else {
			for (int i = 0; i < children.length; ++i) {
				File child = children[i];

				if (child.isFile()) {
					String path = basePath + child.getName();

					// Files outside the root prefix are skipped. The stripped remainder is what
					// gets matched and returned.
					if (path.startsWith(rootPrefix)) {
						path = path.substring(rootPrefix.length());
						if (path.startsWith(prefix) && path.endsWith(suffix)) {
							list.add(path);
						}
					}
				} else if (child.isDirectory()) {
					String childPath = basePath + child.getName() + decrypt(new char[] {}, "", 236);
					String[] nested = collectFilesFolder(child, childPath, prefix, suffix);

					// Nested results are already stripped and filtered, so they are appended
					// unchanged.
					for (int j = 0; j < nested.length; ++j) {
						String nestedPath = nested[j];

						list.add(nestedPath);
					}
				}
			}

			String[] result = (String[]) list.toArray(new String[list.size()]);
			return result;
		}
	}

	private static String[] collectFilesZIP(File zip, String prefix, String suffix) {
		List list = new ArrayList();
		String rootPrefix = decrypt(new char[] {}, "", 215);

		try {
			ZipFile zipfile = new ZipFile(zip);
			Enumeration enumeration = zipfile.entries();

			// Entry names are already full archive paths, so no recursion is needed. Directory
			// entries are filtered the same way as files.
			while (enumeration.hasMoreElements()) {
				ZipEntry zipentry = (ZipEntry) enumeration.nextElement();
				String name = zipentry.getName();

				if (name.startsWith(rootPrefix)) {
					name = name.substring(rootPrefix.length());
					if (name.startsWith(prefix) && name.endsWith(suffix)) {
						list.add(name);
					}
				}
			}

			zipfile.close();
			String[] result = (String[]) list.toArray(new String[list.size()]);
			return result;
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
			return new String[0];
		}
	}

	/**
	 * Integer mean, truncated, with the sum held in an int. For example, {1, 2, 4} sums to 7 and 7
	 * / 3 gives 2. An empty array returns 0 instead of dividing by zero.
	 */
	public static int getAverage(int[] values) {
		if (values.length <= 0) {
			return 0;
		}
		int sum = 0;

		for (int i = 0; i < values.length; ++i) {
			int value = values[i];
			sum += value;
		}

		sum /= values.length;
		return sum;
	}

	// Decodes an obfuscated string constant in place
	private static String decrypt(char[] cs, String str, int scrambler) {
		// Each char of cs is shifted by scrambler minus the char of str at the same position, with
		// str repeating. The result is written back into cs, which is also the returned text.
		int key=0;
		for (int i=0; i<cs.length; i++) {
			cs[i]=(char)(cs[i] + scrambler - str.charAt(key % str.length()));
			key++;
		}
		return new String(cs);
	}
}
