// Stand-in for the graphics add-on's configuration (add-on class not in this program): its option switches and the thread that renders.
package unnamed;

public class DisplayManager {
    /** The video option that lets profiler sections switch the render state; off by default. */
    public static boolean stateToggleEnabled;

    public static boolean isOnRenderThread() {
        GameClient client = GameClient.getInstance();
        return client != null && Thread.currentThread() == client.clientThread;
    }

    public static boolean isStateToggleEnabled() {
        return stateToggleEnabled;
    }

    /** Writes the add-on's warning to the error stream. */
    public static void warn(String message) {
        System.err.println(message);
    }

    /** The add-on's logger: its messages go to the console. */
    private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();
    /** Whether the add-on maps texture locations to its own (off: it has no mapping here). */
    public static boolean flagAC;
    /** Whether custom skies are drawn. */
    public static boolean flagAG = true;
    /** Whether animated textures run. */
    public static boolean textureAnimations = true;
    /** The anisotropic filtering level. */
    public static int anisotropicLevel = 1;
    /** The terrain animation switches the atlas asks for (water, lava, fire, portal and the rest). */
    public static boolean notModeTwo = true;
    public static boolean notModeTwoB = true;
    public static boolean flagP = true;
    public static boolean flagQ = true;
    public static boolean flagY = true;
    /** Whether the block atlas is kept as a multi-sampled copy as well. */
    public static boolean multiSampled;

    public static boolean isFlagAC() {
        return flagAC;
    }

    public static boolean isFlagAG() {
        return flagAG;
    }

    public static boolean isTextureAnimationEnabled() {
        return textureAnimations;
    }

    public static int getIntSettingE() {
        return anisotropicLevel;
    }

    public static boolean isNotModeTwo() {
        return notModeTwo;
    }

    public static boolean isNotModeTwoB() {
        return notModeTwoB;
    }

    public static boolean isFlagP() {
        return flagP;
    }

    public static boolean isFlagQ() {
        return flagQ;
    }

    public static boolean isFlagY() {
        return flagY;
    }

    public static boolean isMultiSampled() {
        return multiSampled;
    }

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void debug(String message) {
        LOGGER.debug(message);
    }

    /** Equal values, where null equals only null. */
    public static boolean equals(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    /** The text split at any of the separator characters, without empty parts. */
    public static String[] split(String text, String separators) {
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(text, separators);
        java.util.List<String> parts = new java.util.ArrayList<String>();
        while (tokens.hasMoreTokens()) {
            parts.add(tokens.nextToken());
        }
        return parts.toArray(new String[parts.size()]);
    }

    /** The number in the text (trimmed), or the default when there is none. */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static GameClient getGameClient() {
        return GameClient.getInstance();
    }

    public static GameSettings2 getGameSettings() {
        return GameClient.getInstance().gameSettings;
    }

    /** The texture manager. */
    public static TextureManager2 getGameSession() {
        return GameClient.getInstance().getTextureManager();
    }

    public static ResourceManager2 getResourceManager() {
        return GameClient.getInstance().getReloadableResourceManager();
    }

    public static ResourcePack[] getResourcePacks() {
        java.util.List<ResourcePack> packs = GameClient.getInstance().getResourcePackList();
        return packs.toArray(new ResourcePack[packs.size()]);
    }

    /** The names of the resource packs in use, comma separated. */
    public static String getResourcePackNames() {
        StringBuilder names = new StringBuilder();
        for (ResourcePack pack : getResourcePacks()) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(pack.getPackName());
        }
        return names.toString();
    }

    /** The highest resource pack that holds the location, or null when none does. */
    public static ResourcePack getResourcePack(ResourceLocation location) {
        ResourcePack[] packs = getResourcePacks();
        for (int i = packs.length - 1; i >= 0; --i) {
            if (packs[i].resourceExists(location)) {
                return packs[i];
            }
        }
        return null;
    }

    public static boolean resourceExists(ResourceLocation location) {
        return getResourcePack(location) != null;
    }

    /** A texture is loaded on demand only where a resource pack holds it. */
    public static boolean shouldLoad(ResourceLocation location) {
        return resourceExists(location);
    }

    /** The resource's stream from the resource manager. */
    public static java.io.InputStream getResourceStream(ResourceLocation location) throws java.io.IOException {
        return getResourceManager().getResource(location).getInputStream();
    }

    /** The add-on's own texture overrides: this program has none to load. */
    public static void loadOverrides() {
    }

    /** The add-on's connected-texture sprites before stitching: this program has none. */
    public static void resetSprites(TextureMap textureMap) {
    }

    /** A new array of the same element type holding the array's elements and then the one given. */
    public static Object[] append(Object[] array, Object element) {
        Object[] grown = (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, grown, 0, array.length);
        grown[array.length] = element;
        return grown;
    }

    /** The number in the text (trimmed), or the default when there is none. */
    public static float parseFloat(String text, float defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The value brought into [min, max]. */
    public static float limit(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** The GL version, renderer and vendor strings; none is reported here (no GL context). */
    public static String glVersion;
    public static String glRenderer;
    public static String glVendor;
    /** The add-on's detailed ("fancy") block sides option: off. */
    public static boolean detailed;

    public static boolean isDetailed() {
        return detailed;
    }

    /** The newer version the update check found (none until it finds one). */
    public static String newVersion;

    /** The program's version, as its package gives it (none when it was not built with one). */
    public static String getVersion() {
        return DisplayManager.class.getPackage().getImplementationVersion();
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The class names, comma separated. */
    public static String describe(Class[] classes) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; classes != null && i < classes.length; ++i) {
            text.append(i > 0 ? ", " : "").append(classes[i] == null ? "null" : classes[i].getName());
        }
        return text.toString();
    }

    /** The stream's text, to its end. */
    public static String readStream(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) >= 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Compares two versions part by part (parts split at dots and dashes; numbers as numbers): below 0, 0 or above 0. */
    public static int compareVersions(String first, String second) {
        String[] a = first.split("[.-]");
        String[] b = second.split("[.-]");
        for (int i = 0; i < Math.max(a.length, b.length); ++i) {
            String x = i < a.length ? a[i] : "";
            String y = i < b.length ? b[i] : "";
            int order = x.matches("\\d+") && y.matches("\\d+") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }

    /** Notes the newer version found; nothing is downloaded here. */
    public static void downloadUpdate(String version) {
        newVersion = version;
        log("new version: " + version);
    }
}
